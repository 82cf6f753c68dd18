package org.wildfly.qa.tooling.processexecution;

import java.io.OutputStream;

/**
 * Provide the input stream to simulate input from real user.
 * Observe output and optionally send input.
 *
 */
public interface InteractiveOutputObserver {

    /**
     * Writing to outputStream is optional and serves as simulated user input.
     */
    void observeInteractively(final String output, final OutputStream outputStream);

}
