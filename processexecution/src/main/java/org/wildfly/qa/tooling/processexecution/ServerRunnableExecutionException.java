/*
 * Unchecked exception whose constructors each pass their arguments straight to RuntimeException,
 * so callers can throw it without declaring it in a throws clause.
 */
package org.wildfly.qa.tooling.processexecution;

/**
 * Runtime exception disconnected from process execution exception types.
 *
 */
public class ServerRunnableExecutionException extends RuntimeException {

    public ServerRunnableExecutionException(final String message) {
        super(message);
    }

    public ServerRunnableExecutionException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ServerRunnableExecutionException(final Throwable cause) {
        super(cause);
    }

    /**
     * Lets subclasses turn off suppressed exceptions or stack trace capture through
     * RuntimeException's four-argument constructor.
     */
    protected ServerRunnableExecutionException(final String message, final Throwable cause, final boolean enableSuppression, final boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
