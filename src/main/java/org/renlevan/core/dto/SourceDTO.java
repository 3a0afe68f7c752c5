/*
 * Immutable, serializable pair of a source id and its text; the test wraps one to check how the
 * text is escaped for JavaScript.
 */
package org.renlevan.core.dto;

import java.io.Serializable;

public class SourceDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;

    private final String text;

    public SourceDTO(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
