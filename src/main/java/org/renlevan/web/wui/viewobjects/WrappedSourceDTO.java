/*
 * View-side copy of a SourceDTO that adds a wrapped text and line count set by the caller, plus a
 * JavaScript-escaped form of the text for embedding in page scripts.
 */
package org.renlevan.web.wui.viewobjects;

import org.apache.commons.lang.StringEscapeUtils;
import org.renlevan.core.dto.SourceDTO;

public class WrappedSourceDTO extends SourceDTO {

    private static final long serialVersionUID = 1L;

    private String wrappedText;

    private int wrappedLines;

    /**
     * Copies only the id and text; wrappedText stays null and wrappedLines 0 until the setters are
     * called.
     */
    public WrappedSourceDTO(SourceDTO sourceDTO) {
        super(sourceDTO.getId(), sourceDTO.getText());
    }

    public String getWrappedText() {
        return wrappedText;
    }

    public void setWrappedText(String wrappedText) {
        this.wrappedText = wrappedText;
    }

    public void setWrappedLines(int wrappedLines) {
        this.wrappedLines = wrappedLines;
    }

    public int getWrappedLines() {
        return wrappedLines;
    }

    /**
     * Escapes the original text, not the wrapped text, and recomputes it on every call.
     */
    public String getJavascriptText() {
        return StringEscapeUtils.escapeJavaScript(getText());
    }
}
