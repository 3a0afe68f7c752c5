/*
 * Runtime exception that Spring MVC turns into an HTTP 404 response when it leaves a handler; it
 * carries only a message.
 */
package org.renlevan.web.api.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Exception for unknown resource.
 *
 */
@ResponseStatus(HttpStatus.NOT_FOUND)
public class UnknownResourceException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public UnknownResourceException(final String msg) {
        super(msg);
    }
}
