/*
 * Looks up a project's current version name and raises UnknownResourceException when no project
 * has that name.
 */
package org.renlevan.core.service.api;

import java.util.List;

import javax.inject.Inject;

import org.renlevan.core.dto.VersionDTO;
import org.renlevan.web.api.exceptions.UnknownResourceException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class VersionService {

    @Inject
    private JdbcTemplate jdbcTemplate;

    public VersionDTO getCurrentVersion(String projectName) {
        // queryForList returns an empty list for a missing project, where queryForObject would
        // throw. If several rows match, the first is used.
        List<String> versions = jdbcTemplate.queryForList("SELECT current_version FROM project WHERE name = ?", String.class, projectName);
        if (versions.isEmpty()) {
            throw new UnknownResourceException("Unknown project: " + projectName);
        }
        return new VersionDTO(versions.get(0));
    }
}
