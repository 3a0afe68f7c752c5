/*
 * Immutable result for one pushed source id, with a status that the push service sets to UPDATED
 * or ADDED.
 */
package org.renlevan.core.dto;

public class PushResultDTO {

    private final String sourceId;

    private final String status;

    public PushResultDTO(String sourceId, String status) {
        this.sourceId = sourceId;
        this.status = status;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getStatus() {
        return status;
    }
}
