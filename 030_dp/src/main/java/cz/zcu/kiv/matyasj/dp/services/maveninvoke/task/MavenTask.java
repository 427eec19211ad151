package cz.zcu.kiv.matyasj.dp.services.maveninvoke.task;

import cz.zcu.kiv.matyasj.dp.utils.console.Console;

import java.io.File;
import java.io.PrintStream;

import javafx.util.Callback;

import org.apache.maven.shared.invoker.DefaultInvoker;
import org.apache.maven.shared.invoker.InvocationRequest;
import org.apache.maven.shared.invoker.InvocationResult;
import org.apache.maven.shared.invoker.Invoker;
import org.apache.maven.shared.invoker.MavenInvocationException;
import org.apache.maven.shared.invoker.PrintStreamHandler;

/**
 * Runnable class that runs the maven build with the given parameters and
 * optionally invokes the callback after the build is finished.
 * 
 */
public class MavenTask implements Runnable {

    /* MavenRequest held by this object */
    private InvocationRequest mavenRequest;
    /*
     * Optional callback that is called after the maven build is finished. Receives
     * a boolean telling whether the maven build was successful or not.
     */
    private Callback callback;

    /*
     * Custom maven console that redirects the standard and error output from the
     * maven
     */
    private Console mavenCustomConsole;

    /**
     * Default constructor of the task.
     * 
     * @param mavenRequest maven invoker request for the task
     * @param callback     optional callback that can be called after the maven
     *                     build
     * @param mavenConsole optional console that maven output will be
     *                     redirected to instead of standard output
     */
    public MavenTask(InvocationRequest mavenRequest, Callback callback, Console mavenConsole) {
        this.mavenRequest = mavenRequest;
        this.callback = callback;
        this.mavenCustomConsole = mavenConsole;
    }

    /**
     * Method that runs the maven build with given parsed request.
     */
    @Override
    public void run() {
        // A null request makes the task do nothing, and the callback is then never called.
        if (mavenRequest != null) {
            // The original streams are kept so the finally block can restore them. System.setOut
            // and setErr are JVM-wide, so any thread printing during the build also writes to the
            // console.
            PrintStream stdout = System.out;
            PrintStream stderr = System.err;

            if (mavenCustomConsole != null) {
                // Redirects standard outputs to the given custom streams
                System.setOut(new PrintStream(mavenCustomConsole.getOutputStream()));
                System.setErr(new PrintStream(mavenCustomConsole.getOutputStream()));
            }

            // This must come after the redirect so the handlers below wrap the console streams
            // rather than the original ones.
            Invoker invoker = new DefaultInvoker();
            // The invoker's default handlers keep the System.out of the first task: print to the current streams
            invoker.setOutputHandler(new PrintStreamHandler(System.out, true));
            invoker.setErrorHandler(new PrintStreamHandler(System.err, true));
            InvocationResult result = null;

            try {
                // Sets maven home path
                String mavenHome = System.getenv("M3_HOME");
                // Without M3_HOME, the Maven home is left to the invoker's own default.
                if (mavenHome != null) {
                    invoker.setMavenHome(new File(mavenHome));
                }
                result = invoker.execute(mavenRequest);

                // Callback is called
                if (callback != null && result != null) {
                    // Exit code 0 counts as success. If execute throws, the callback is not called
                    // at all.
                    callback.call(result.getExitCode() == 0);
                }
            } catch (MavenInvocationException e) {
                e.printStackTrace();
            } finally {
                if (mavenCustomConsole != null) {
                    // flushing the output stream of the custom console
                    mavenCustomConsole.flush();

                    // This runs even after an exception, so a failed build never leaves output
                    // redirected.
                    System.setOut(stdout);
                    System.setErr(stderr);
                }
            }
        }
    }
}
