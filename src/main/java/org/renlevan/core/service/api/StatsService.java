/*
 * Records reported hit counts in the stats table and clears them per project. Each report inserts
 * a new row, so repeated reports for one source id pile up as separate rows rather than being
 * summed.
 */
package org.renlevan.core.service.api;

import javax.inject.Inject;

import org.renlevan.core.form.StatsForm;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class StatsService {

    @Inject
    private JdbcTemplate jdbcTemplate;

    public void addStats(StatsForm statsForm) {
        jdbcTemplate.update("INSERT INTO stats (project, source_id, hits) VALUES (?, ?, ?)",
                statsForm.getProjectName(), statsForm.getSourceId(), statsForm.getHits());
    }

    public void deleteStats(String projectName) {
        jdbcTemplate.update("DELETE FROM stats WHERE project = ?", projectName);
    }
}
