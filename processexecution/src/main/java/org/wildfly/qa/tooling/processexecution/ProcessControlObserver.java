package org.wildfly.qa.tooling.processexecution;

/**
 * Observe the process outputs, and control it lifetime.
 *
 */
public interface ProcessControlObserver {

    /**
     * This method run on every output line, so some action can be done on the line.
     *
     * @param observedLine One output line
     * @param processControl The observed process
     */
    void observeWithProcessControl(final String observedLine, final Process processControl);

}
