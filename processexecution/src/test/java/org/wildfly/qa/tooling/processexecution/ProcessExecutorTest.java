/*
 * Runs small sh commands through ProcessExecutor and collects observed lines in a list to check
 * line order, exit codes, observer control, prompt answers, timeouts and start failures.
 */
package org.wildfly.qa.tooling.processexecution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ProcessExecutorTest {

    private final List<String> lines = new ArrayList<>();

    @Test
    public void linesArriveInOrderWithExitCode() {
        // Line two goes to stderr, so its arrival after one shows the merge, and exit 3 comes back
        // as the result.
        assertEquals(3, ProcessExecutor.execute(new ProcessBuilder("sh", "-c", "echo one; echo two >&2; exit 3"), lines::add));
        assertEquals(List.of("one", "two"), lines);
    }

    @Test
    public void observerEndsProcess() {
        // Exec replaces the shell with sleep, so destroying the process on the first line kills
        // sleep and the exit value is nonzero.
        assertNotEquals(0, ProcessExecutor.executeWithProcessControl(new ProcessBuilder("sh", "-c", "echo up; exec sleep 60"),
                (line, process) -> process.destroy()));
    }

    @Test
    public void observerAnswersPrompt() {
        ProcessExecutor.executeInteractively(new ProcessBuilder("sh", "-c", "echo Name?; read n; echo Hi $n"), (line, input) -> {
            lines.add(line);
            if (line.equals("Name?")) {
                new PrintStream(input).println("Bob");
            }
        });
        assertEquals(List.of("Name?", "Hi Bob"), lines);
    }

    @Test(expected = ServerRunnableExecutionException.class)
    public void timeoutDestroysProcess() {
        // A zero-minute timeout makes waitFor return at once while sleep still runs, which takes
        // the destroy-and-throw path; the property is cleared so later tests do not see it.
        System.setProperty(ProcessExecutionProperties.SERVER_PROCESS_TIMEOUT_MINUTES, "0");
        try {
            ProcessExecutor.execute(new ProcessBuilder("sleep", "60"), lines::add);
        } finally {
            System.clearProperty(ProcessExecutionProperties.SERVER_PROCESS_TIMEOUT_MINUTES);
        }
    }

    @Test(expected = ServerRunnableExecutionException.class)
    public void missingCommandFails() {
        ProcessExecutor.execute(new ProcessBuilder("no-such-command"), lines::add);
    }
}
