/*
 * Starts a process with stderr merged into stdout, feeds each output line to an observer on a
 * separate thread, and returns the exit code once the process has ended and all its output has
 * been read. Both simpler entry points adapt their observers to executeWithProcessControl, which
 * enforces the timeout and wraps failures in ServerRunnableExecutionException.
 */
package org.wildfly.qa.tooling.processexecution;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Run a process, observe each line of its output and error, return the exit code.
 *
 */
public final class ProcessExecutor {

    private ProcessExecutor(){}

    public static int execute(final ProcessBuilder processBuilder, final ProcessOutputObserver observer) {
        // The process handle is dropped, so this observer can only read lines.
        return executeWithProcessControl(processBuilder, (line, process) -> observer.observe(line));
    }

    /**
     * What the observer writes is flushed to the process.
     */
    public static int executeInteractively(final ProcessBuilder processBuilder, final InteractiveOutputObserver observer) {
        return executeWithProcessControl(processBuilder, (line, process) -> {
            observer.observeInteractively(line, process.getOutputStream());
            try {
                // Flushing after each line lets a reply reach a child that is blocked reading
                // before it prints more.
                process.getOutputStream().flush();
            } catch (IOException e) {
                throw new ServerRunnableExecutionException(e);
            }
        });
    }

    /**
     * Waits at most {@link ProcessExecutionProperties#serverProcessTimeoutMinutes()} minutes.
     */
    public static int executeWithProcessControl(final ProcessBuilder processBuilder, final ProcessControlObserver observer) {
        final long timeoutMinutes = ProcessExecutionProperties.serverProcessTimeoutMinutes();
        try {
            // One merged stream keeps stdout and stderr lines in the order the child wrote them
            // and needs only one reader.
            final Process process = processBuilder.redirectErrorStream(true).start();
            final FutureTask<Void> reading = new FutureTask<>(() -> {
                try {
                    new BufferedReader(new InputStreamReader(process.getInputStream()))
                            .lines().forEach(line -> observer.observeWithProcessControl(line, process));
                } catch (UncheckedIOException e) {
                    // destroying the process closes its output
                }
            }, null);
            // Reading on another thread leaves this one free to wait with a timeout.
            new Thread(reading).start();
            if (!process.waitFor(timeoutMinutes, TimeUnit.MINUTES)) {
                process.destroy();
                throw new ServerRunnableExecutionException("Timed out: " + processBuilder.command());
            }
            // Waits for the reader to reach the end of output, so no line is observed after
            // returning; an observer exception surfaces here as ExecutionException.
            reading.get();
            return process.exitValue();
        } catch (IOException | InterruptedException | ExecutionException e) {
            throw new ServerRunnableExecutionException("Failed: " + processBuilder.command(), e);
        }
    }
}
