package org.renlevan.web.api.exceptions;

/**
 * Exception for unknown resource.
 *
 */
public class UnknownResourceException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so handlers can throw it without declaring it.
     */
    public UnknownResourceException(final String msg) {
        super(msg);
    }
}
