/*
 * Registers Tiles 3 with a single definitions file and a TilesViewResolver, so view names returned
 * by controllers resolve to Tiles definitions laid out in that file.
 */
package org.renlevan.web.wui.config;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.ViewResolver;
import org.springframework.web.servlet.view.tiles3.TilesConfigurer;
import org.springframework.web.servlet.view.tiles3.TilesViewResolver;

/**
 * Tiles configuration for site layout.
 *
 */
@Configuration
public class TilesConfig {

    @Bean
    public TilesConfigurer tilesConfigurer() {
        TilesConfigurer tilesConfigurer = new TilesConfigurer();
        List<String> definitions = new ArrayList<>();
        definitions.add("/WEB-INF/tiles/definitions.xml");

        // setDefinitions takes an array, so the list is converted. Adding another path to the list
        // registers an additional definitions file.
        tilesConfigurer.setDefinitions(definitions.toArray(new String[definitions.size()]));
        return tilesConfigurer;
    }

    @Bean
    public ViewResolver viewResolver() {
        return new TilesViewResolver();
    }
}
