/*
 * Runs clean and build requests through BaseMavenInvokeService and waits for the outcome reported
 * to the stub controller. Results arrive in a queue as success or fail followed by the message.
 * Each test polls the queue for up to 120 seconds, so a run that never reports fails the test
 * instead of hanging.
 */
package cz.zcu.kiv.matyasj.dp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.matyasj.dp.controllers.MavenInvokeController;
import cz.zcu.kiv.matyasj.dp.services.maveninvoke.BaseMavenInvokeService;
import cz.zcu.kiv.matyasj.dp.utils.console.Console;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs Maven (found by M3_HOME, which the build sets to its own Maven) on a tiny project.
 */
public class MavenInvokeServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Capacity four; add throws IllegalStateException once the queue is full.
     */
    private final BlockingQueue<String> results = new ArrayBlockingQueue<>(4);

    private final BaseMavenInvokeService service = new BaseMavenInvokeService(new MavenInvokeController() {
        @Override
        public void mavenTaskSuccess(String title, String header, String content) {
            results.add("success " + content);
        }

        @Override
        public void mavenTaskFail(String title, String header, String content) {
            results.add("fail " + content);
        }
    });

    /** Collects what Maven prints. */
    private static class CollectingConsole extends ByteArrayOutputStream implements Console {
        /**
         * Nothing to flush; everything stays in the byte buffer.
         */
        @Override
        public void flush() {
        }

        @Override
        public OutputStream getOutputStream() {
            // Maven output goes straight into the inherited buffer, which toString decodes with
            // the default charset.
            return this;
        }
    }

    @Test
    public void cleanRunsMavenOnThePomOfTheTargetProjectWithOutputInTheConsole() throws Exception {
        TargetProject project = new TargetProject(folder.getRoot());
        assertTrue(service.testMavenPresence());

        // each run prints into its own console, up to the end
        for (int run = 0; run < 2; run++) {
            // Recreated before each run, so its deletion shows that clean really ran.
            File stale = project.write("target/stale.txt", "old build");
            CollectingConsole console = new CollectingConsole();
            assertTrue(service.sendCleanRequest(project.pom.getPath(), console));
            assertEquals("success CLEAN (clean) maven request has been successfully finished", results.poll(120, TimeUnit.SECONDS));
            assertFalse(stale.exists());
            String output = console.toString().trim();
            // "Finished at" comes near the end of Maven's log, so the console got the whole run.
            assertTrue(output, output.contains("BUILD SUCCESS") && output.contains("Finished at"));
        }
    }

    @Test
    public void failedMavenRunIsReported() throws Exception {
        TargetProject project = new TargetProject(folder.getRoot());
        project.write("pom.xml", "<project>broken");

        // True only means the request was sent; the failure is reported later through the
        // controller.
        assertTrue(service.sendBuildRequest(project.pom.getPath(), new CollectingConsole()));
        assertEquals("fail BUILD (clean install) maven request has NOT been successfully finished!", results.poll(120, TimeUnit.SECONDS));
    }
}
