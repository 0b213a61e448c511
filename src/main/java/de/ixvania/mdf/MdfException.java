/*
 * Unchecked exception, with a message and optionally a cause, thrown where the library refuses a
 * file or a request.
 */
package de.ixvania.mdf;

/**
 * Signals a file or a request that the library cannot handle, e.g. an invalid or unsupported
 * MDF file.
 */
public class MdfException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public MdfException(String message) {
        super(message);
    }

    public MdfException(String message, Throwable cause) {
        super(message, cause);
    }
}
