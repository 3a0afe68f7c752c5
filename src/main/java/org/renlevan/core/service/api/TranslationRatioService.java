/*
 * Computes translation coverage per locale for one project version as percentages keyed by Locale,
 * built from two queries on the translation table.
 */
package org.renlevan.core.service.api;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.renlevan.core.dto.RatioCollection;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class TranslationRatioService {

    @Inject
    private JdbcTemplate jdbcTemplate;

    /** Per locale with texts in the version: its share of the version's distinct source ids. */
    public Map<Locale, RatioCollection> getRatioCollectionsByLocaleMap(String projectName, String versionName) {
        // The denominator counts distinct source ids across all locales of the version. With no
        // rows it is zero, but then the grouped query returns nothing, so no division happens and
        // the map stays empty.
        Integer total = jdbcTemplate.queryForObject("SELECT COUNT(DISTINCT source_id) FROM translation WHERE project = ? AND version = ?",
                Integer.class, projectName, versionName);
        Map<Locale, RatioCollection> ratioMap = new HashMap<>();
        jdbcTemplate.query("SELECT locale, COUNT(*) FROM translation WHERE project = ? AND version = ? GROUP BY locale",
                rs -> {
                    // Example: 3 fr rows against 4 distinct ids gives 75.0. The 100.0 factor
                    // forces floating-point division.
                    ratioMap.put(Locale.forLanguageTag(rs.getString(1)), new RatioCollection(new RatioCollection.Ratio(rs.getInt(2) * 100.0 / total)));
                }, projectName, versionName);
        return ratioMap;
    }
}
