package org.wildfly.qa.tooling.processexecution;

/**
 * Observe the process outputs.
 *
 */
public interface ProcessOutputObserver {

    /**
     * This method run on every output line, so some action can be done on the line.
     *
     * @param observedLine One output line
     */
    void observe(final String observedLine);
}
