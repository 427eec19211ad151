package cz.zcu.kiv.matyasj.dp.services.maveninvoke;

import cz.zcu.kiv.matyasj.dp.controllers.MavenInvokeController;
import cz.zcu.kiv.matyasj.dp.services.MavenInvokeService;
import cz.zcu.kiv.matyasj.dp.services.maveninvoke.request.MavenInvokeRequestFactory;
import cz.zcu.kiv.matyasj.dp.services.maveninvoke.task.MavenTask;
import cz.zcu.kiv.matyasj.dp.services.maveninvoke.task.MavenTaskCallbackFactory;
import cz.zcu.kiv.matyasj.dp.utils.console.Console;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base implementation of the {@link MavenInvokeService}.
 */
public class BaseMavenInvokeService implements MavenInvokeService {
    /* Number of running workers that are handling the maven daemons. */
    public static final int NUMBER_OF_WORKERS = 2;

    /**
     * ExecutorService that handles the maven daemons.
     */
    private ExecutorService executor;

    /* Reference to the controller that created instance of this class. */
    private MavenInvokeController mavenInvokeController;

    /* Default constructor of this class. */
    public BaseMavenInvokeService(MavenInvokeController mavenInvokeController) {
        /*
         * Executor pool with NUMBER_OF_WORKERS workers
         */
        executor = Executors.newFixedThreadPool(NUMBER_OF_WORKERS);

        this.mavenInvokeController = mavenInvokeController;
    }

    /**
     * Sends build request to the maven invoker (which will start the maven daemon).
     * 
     * @param pathToPom    path to the pom file that we want to build with Maven (pom
     *                     file of the target system)
     * @param mavenConsole {@link Console} that represents the console log for maven
     *                     daemon.
     * @return TRUE if the request was sent, FALSE if maven could not be found
     */
    @Override
    public boolean sendBuildRequest(String pathToPom, Console mavenConsole) {
        if (!testMavenPresence()) {
            return false;
        }

        /* MavenTask that runs maven */
        MavenTask mavenTask = new MavenTask(MavenInvokeRequestFactory.createBuildRequest(pathToPom),
                MavenTaskCallbackFactory.createBuildCallBack(mavenInvokeController), mavenConsole);
        executor.execute(mavenTask);
        return true;
    }

    /**
     * Sends clean request to the maven invoker (which will start the maven daemon)
     * that will execute the "CLEAN" request that will clean the target directory
     * for the maven.
     * 
     * @param pathToPom    path to the pom file that we want to build with Maven (pom
     *                     file of the target system)
     * @param mavenConsole {@link Console} that represents the console log for maven
     *                     daemon.
     * @return TRUE if the request was sent, FALSE if maven could not be found
     */
    @Override
    public boolean sendCleanRequest(String pathToPom, Console mavenConsole) {
        if (!testMavenPresence()) {
            return false;
        }

        /* MavenTask that runs maven */
        MavenTask mavenTask = new MavenTask(MavenInvokeRequestFactory.createCleanRequest(pathToPom),
                MavenTaskCallbackFactory.createCleanCallBack(mavenInvokeController), mavenConsole);
        executor.execute(mavenTask);
        return true;
    }

    /**
     * Sends test request to the maven invoker (which will start the maven daemon).
     * 
     * @param pathToPom    path to the pom file that we want to build with Maven (pom
     *                     file of the target system)
     * @param mavenConsole {@link Console} that represents the console log for maven
     *                     daemon.
     * @return TRUE if the request was sent, FALSE if maven could not be found
     */
    @Override
    public boolean sendTestRequest(String pathToPom, Console mavenConsole) {
        if (!testMavenPresence()) {
            return false;
        }
        /* MavenTask that runs maven */
        MavenTask mavenTask = new MavenTask(MavenInvokeRequestFactory.createTestRequest(pathToPom),
                MavenTaskCallbackFactory.createTestCallBack(mavenInvokeController), mavenConsole);
        executor.execute(mavenTask);
        return true;
    }

    /**
     * Sends database test request to the maven invoker (which will start the maven
     * daemon).
     * 
     * @param pathToPom    path to the pom file that we want to build with Maven (pom
     *                     file of the target system)
     * @param mavenConsole {@link Console} that represents the console log for maven
     *                     daemon.
     * @return TRUE if the request was sent, FALSE if maven could not be found
     */
    @Override
    public boolean databaseConnectionTest(String pathToPom, Console mavenConsole) {
        if (!testMavenPresence()) {
            return false;
        }
        /* MavenTask that runs maven */
        MavenTask mavenTask = new MavenTask(MavenInvokeRequestFactory.createTestDatabaseRequest(pathToPom),
                MavenTaskCallbackFactory.createTestDBCallBack(mavenInvokeController), mavenConsole);
        executor.execute(mavenTask);
        return true;
    }

    /**
     * Tests if maven is correctly installed.
     * 
     * Takes the M3_HOME environment variable and tests if the mvn execution file
     * can be found.
     * 
     * @return true if the method successfully finds the maven enviorenmental
     *         variables, false otherwise.
     */
    @Override
    public boolean testMavenPresence() {
        // test if the maven enviorenment variables are set.
        String m3h = System.getenv("M3_HOME");
        if (m3h != null) {
            File mavenHomeDirectory = new File(m3h);

            if (mavenHomeDirectory.exists() && mavenHomeDirectory.isDirectory()) {
                File mavenProgram = new File(mavenHomeDirectory.getAbsolutePath() + "/bin/mvn");
                if (mavenProgram.exists() && mavenProgram.isFile()) {
                    // Everything is fine
                    return true;
                }
            }
        }

        return false;
    }

}
