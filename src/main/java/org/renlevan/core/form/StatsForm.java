/*
 * Fields of a stats report: project and source id are marked non-blank and hits non-null, and the
 * stats service inserts all three as one row.
 */
package org.renlevan.core.form;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class StatsForm {

    @NotBlank
    private String projectName;

    @NotBlank
    private String sourceId;

    @NotNull
    private Long hits;

    public String getProjectName() {
        return projectName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public Long getHits() {
        return hits;
    }
}
