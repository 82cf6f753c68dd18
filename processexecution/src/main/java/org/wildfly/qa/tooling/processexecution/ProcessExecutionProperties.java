/*
 * Reads the server process timeout, in minutes, from a system property, and falls back to five
 * minutes when that property is not set.
 */
package org.wildfly.qa.tooling.processexecution;

/**
 * Interface to process execution properties.
 *
 */
public final class ProcessExecutionProperties {

    public static final String SERVER_PROCESS_TIMEOUT_MINUTES = "org.wildfly.qa.server.process.timeout.minutes";

    private static final long DEFAULT_SERVER_PROCESS_TIMEOUT_MINUTES = 5;

    private ProcessExecutionProperties(){}


    public static long serverProcessTimeoutMinutes(){
        // A set but non-numeric value makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(System.getProperty(SERVER_PROCESS_TIMEOUT_MINUTES, String.valueOf(DEFAULT_SERVER_PROCESS_TIMEOUT_MINUTES)));
    }
}
