/*
 * Holds a version name, read from a project's current_version column.
 */
package org.renlevan.core.dto;

public class VersionDTO {

    private final String name;

    public VersionDTO(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
