package cz.zcu.kiv.matyasj.dp.services.maveninvoke.request;

import java.io.File;
import java.util.Collections;

import org.apache.maven.shared.invoker.DefaultInvocationRequest;
import org.apache.maven.shared.invoker.InvocationRequest;

/**
 * Factory that can be used to quickly create {@link InvocationRequest}s for
 * maven.
 */
public class MavenInvokeRequestFactory {
    /**
     * Goals for creation of production binary maven build.
     */
    private static final String UIS_BUILD_GOALS = "clean install -DskipTests";

    /**
     * Goals for deployment of the web application to the Tomcat
     */
    private static final String UIS_DEPLOY_GOALS = "clean install -DskipTests tomcat7:run-war";

    /**
     * Goals for command line tests of the target system.
     */
    private static final String UIS_TEST_GOALS = "clean test -Dmaven.test.skip=false";

    /**
     * Goals for command line clean. Cleaning of the target system.
     */
    private static final String UIS_CLEAN_GOALS = "clean";

    /* Test specific for database */
    /**
     * Goals for the database test.
     */
    private static final String UIS_DATABASE_TEST_GOALS = "-Dtest=DatabaseConnectionTest test";

    /**
     * Creates {@link InvocationRequest} for maven in order to obtain successful
     * build of target system.
     * 
     * @param pathToPom Path to the pom file that will be build.
     * @return object that represents the maven build request.
     */
    public static InvocationRequest createBuildRequest(String pathToPom) {
        DefaultInvocationRequest request = createDefaultInvocationRequestWithGoals(UIS_BUILD_GOALS, pathToPom);
        return request;
    }

    /**
     * Creates {@link InvocationRequest} for maven in order to obtain successful
     * clean of target system (creation of clean targeted state).
     * 
     * @param pathToPom Path to the pom file that will be build.
     * @return object that represents the maven build request.
     */
    public static InvocationRequest createCleanRequest(String pathToPom) {
        DefaultInvocationRequest request = createDefaultInvocationRequestWithGoals(UIS_CLEAN_GOALS, pathToPom);
        return request;
    }

    /**
     * Creates {@link InvocationRequest} for maven in order to obtain successful
     * test of target system.
     * 
     * @param pathToPom Path to the pom file that will be build.
     * @return object that represents the maven test request.
     */
    public static InvocationRequest createTestRequest(String pathToPom) {
        DefaultInvocationRequest request = createDefaultInvocationRequestWithGoals(UIS_TEST_GOALS, pathToPom);
        return request;
    }

    /**
     * Creates {@link InvocationRequest} for maven in order to obtain successful
     * database test of target system.
     * 
     * @param pathToPom Path to the pom file that will be build.
     * @return object that represents the maven database test request.
     */
    public static InvocationRequest createTestDatabaseRequest(String pathToPom) {
        DefaultInvocationRequest request = createDefaultInvocationRequestWithGoals(UIS_DATABASE_TEST_GOALS, pathToPom);
        return request;
    }

    /**
     * Creates defaultInvocationRequest instance with the following goals that are
     * given in the parameter.
     * 
     * @param goalList  goal or goals in one string
     * @param pathToPom path to the pom file
     * @return default invocation request created from the goalList and pom file
     *         path.
     */
    private static DefaultInvocationRequest createDefaultInvocationRequestWithGoals(String goalList, String pathToPom) {
        DefaultInvocationRequest request = new DefaultInvocationRequest();

        request.setPomFile(new File(pathToPom));
        request.setGoals(Collections.singletonList(goalList));

        return request;
    }
}
