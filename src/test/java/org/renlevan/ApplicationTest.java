/*
 * Runs the whole application against an in-memory H2 database through MockMvc, with the mail
 * sender replaced by a Mockito mock so that sent messages can be verified. Tests call the push and
 * stats endpoints over HTTP, then read the tables directly with JdbcTemplate. The cached context
 * shares one database across tests, so each test uses its own project name.
 */
package org.renlevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import javax.inject.Inject;

import org.junit.jupiter.api.Test;
import org.renlevan.core.dto.SourceDTO;
import org.renlevan.web.wui.viewobjects.WrappedSourceDTO;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test")
@AutoConfigureMockMvc
class ApplicationTest {

    @Inject
    private MockMvc mockMvc;

    @Inject
    private JdbcTemplate jdbcTemplate;

    @MockBean
    private MailSender mailSender;

    /**
     * Builds a multipart push whose file part holds the properties text and whose data part holds
     * the form as JSON. The version is 1 in both the URL and the form.
     */
    private ResultActions push(String project, String locale, String file) throws Exception {
        String data = "{\"projectName\":\"" + project + "\",\"versionName\":\"1\",\"locale\":\"" + locale + "\"}";
        return mockMvc.perform(multipart("/projects/" + project + "/versions/1/push").file(new MockMultipartFile("file", file.getBytes()))
                .file(new MockMultipartFile("data", "", "application/json", data.getBytes())));
    }

    @Test
    void pushStoresTextsAndMailsTranslatorsOfLocalesNoLongerDone() throws Exception {
        jdbcTemplate.update("INSERT INTO project VALUES ('p', '2')");
        jdbcTemplate.update("INSERT INTO translator VALUES ('p', 'fr', 'fr@x'), ('p', 'de', 'de@x')");
        // The first fr push of key a finds no row to update, so a is ADDED.
        push("p", "fr", "a=A").andExpect(jsonPath("$[0].status").value("ADDED"));
        // de now also has a, so both locales cover the version's single distinct id.
        push("p", "de", "a=A").andExpect(status().isOk());
        // Adding b makes 2 distinct ids. de, with only a, drops to 1 of 2 (50%), becoming not
        // done, while fr's existing a is UPDATED.
        push("p", "fr", "a=A2\nb=B").andExpect(jsonPath("$[?(@.sourceId=='a')].status").value("UPDATED"));

        assertEquals("A2", jdbcTemplate.queryForObject("SELECT text FROM translation WHERE locale = 'fr' AND source_id = 'a'", String.class));
        // Only de's translator is expected to be mailed, because fr has both keys and stays
        // complete.
        verify(mailSender).send(argThat((SimpleMailMessage mail) -> mail.getTo()[0].equals("de@x")));
    }

    @Test
    void pushRejectsEmptyFileBlankFormAndUnknownProject() throws Exception {
        jdbcTemplate.update("INSERT INTO project VALUES ('q', '1')");
        // The empty file triggers the file.empty rejection.
        push("q", "fr", "").andExpect(status().isBadRequest());
        // A blank locale fails the non-blank rule on the form.
        push("q", " ", "a=A").andExpect(status().isBadRequest());
        // A push for a project with no project row is expected to answer 404.
        push("unknown", "fr", "a=A").andExpect(status().isNotFound());
    }

    @Test
    void statsAreAddedValidatedAndDeleted() throws Exception {
        // A successful report answers the literal body true and inserts one row with 3 hits.
        mockMvc.perform(post("/projects/s/stats").contentType("application/json").content("{\"projectName\":\"s\",\"sourceId\":\"a\",\"hits\":3}"))
                .andExpect(content().string("true"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM stats WHERE hits = 3", Integer.class));
        // Without hits the form fails its non-null rule, so the request is rejected.
        mockMvc.perform(post("/projects/s/stats").contentType("application/json").content("{\"projectName\":\"s\",\"sourceId\":\"a\"}"))
                .andExpect(status().isBadRequest());
        mockMvc.perform(delete("/projects/s/stats")).andExpect(content().string("true"));
        // The delete removes every stats row for project s, the only project this test writes.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM stats", Integer.class));
    }

    @Test
    void wrappedSourceEscapesTextForJavascript() {
        // Each double quote gains a backslash, turning say "hi" into say \"hi\". The Java literals
        // double every backslash.
        assertEquals("say \\\"hi\\\"", new WrappedSourceDTO(new SourceDTO("id", "say \"hi\"")).getJavascriptText());
    }
}
