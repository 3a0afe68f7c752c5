/*
 * Fields of a push request that name the project, version and locale; each is marked non-blank,
 * and the push service keys every translation row on all three.
 */
package org.renlevan.core.form;

import javax.validation.constraints.NotBlank;

public class PushForm {

    @NotBlank
    private String projectName;

    @NotBlank
    private String versionName;

    /** A language tag such as fr. */
    @NotBlank
    private String locale;

    public String getProjectName() {
        return projectName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getLocale() {
        return locale;
    }
}
