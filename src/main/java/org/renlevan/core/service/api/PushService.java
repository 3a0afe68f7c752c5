/*
 * Stores an uploaded properties file as translation rows for one project, version and locale, with
 * one row per key, and returns a status per key. Each key is tried first as an UPDATE and is
 * inserted only when no row matched, so pushing a key again overwrites its text instead of adding
 * a duplicate row.
 */
package org.renlevan.core.service.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.inject.Inject;

import org.renlevan.core.dto.PushResultDTO;
import org.renlevan.core.form.PushForm;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class PushService {

    @Inject
    private JdbcTemplate jdbcTemplate;

    public List<PushResultDTO> push(PushForm pushForm, MultipartFile multipartFile) throws IOException {
        Properties properties = new Properties();
        // The reader is UTF-8, whereas Properties.load on a raw stream would assume ISO-8859-1.
        properties.load(new InputStreamReader(multipartFile.getInputStream(), StandardCharsets.UTF_8));

        List<PushResultDTO> list = new ArrayList<>();
        // stringPropertyNames has no fixed order, so the result order need not follow the file,
        // and a repeated key keeps only its last value.
        for (String sourceId : properties.stringPropertyNames()) {
            // Parameter order fits both statements: text first, then the four key columns.
            Object[] args = {properties.getProperty(sourceId), pushForm.getProjectName(), pushForm.getVersionName(), pushForm.getLocale(), sourceId};
            if (jdbcTemplate.update("UPDATE translation SET text = ? WHERE project = ? AND version = ? AND locale = ? AND source_id = ?", args) > 0) {
                list.add(new PushResultDTO(sourceId, "UPDATED"));
            } else {
                jdbcTemplate.update("INSERT INTO translation (text, project, version, locale, source_id) VALUES (?, ?, ?, ?, ?)", args);
                list.add(new PushResultDTO(sourceId, "ADDED"));
            }
        }
        return list;
    }
}
