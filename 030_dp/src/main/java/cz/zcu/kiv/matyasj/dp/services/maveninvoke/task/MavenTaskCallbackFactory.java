package cz.zcu.kiv.matyasj.dp.services.maveninvoke.task;

import cz.zcu.kiv.matyasj.dp.controllers.MavenInvokeController;

import javafx.util.Callback;

/**
 * Factory that can be used to easily create callbacks for the maven tasks.
 * Callbacks will call the given function from the base maven invoke
 * controllers.
 */
public class MavenTaskCallbackFactory {

    /**
     * Creates callback for the build {@link MavenTask} that will call the parent
     * controllers function based on the success.
     * 
     * @param controller reference to the controller that this task is passed from.
     *                   Callback will then call this controllers function.
     * @return callback that can be called after the maven build is finished.
     */
    public static Callback createBuildCallBack(MavenInvokeController controller) {
        Callback callback = new Callback() {
            @Override
            public Object call(Object param) {
                if (param instanceof Boolean) {
                    if ((boolean) param) {
                        // Execution was successful
                        controller.mavenTaskSuccess("Build Maven Task", "Maven task has been successfully finished",
                                "BUILD (clean install) maven request has been successfully finished");
                    } else {
                        // Execution was NOT successful
                        controller.mavenTaskFail("Build Maven Task", "Maven task has NOT been successfully finished",
                                "BUILD (clean install) maven request has NOT been successfully finished!");
                    }
                }
                return null;
            }
        };

        return callback;
    }

    /**
     * Creates callback for the test {@link MavenTask} that will call the parent
     * controllers function based on the success.
     * 
     * @param controller reference to the controller that this task is passed from.
     *                   Callback will then call this controllers function.
     * @return callback that can be called after the maven test is finished.
     */
    public static Callback createTestCallBack(MavenInvokeController controller) {
        Callback callback = new Callback() {
            @Override
            public Object call(Object param) {
                if (param instanceof Boolean) {
                    if ((boolean) param) {
                        // Execution was successful
                        controller.mavenTaskSuccess("Build Maven Task", "Maven task has been successfully finished",
                                "TEST (clean test) maven request has been successfully finished");
                    } else {
                        // Execution was NOT successful
                        controller.mavenTaskFail("Build Maven Task", "Maven task has NOT been successfully finished",
                                "TEST (clean test) maven request has NOT been successfully finished!");
                    }
                }
                return null;
            }
        };

        return callback;
    }

    /**
     * Creates callback for the clean {@link MavenTask} that will call the parent
     * controllers function based on the success.
     * 
     * @param controller reference to the controller that this task is passed from.
     *                   Callback will then call this controllers function.
     * @return callback that can be called after the maven build is finished.
     */
    public static Callback createCleanCallBack(MavenInvokeController controller) {
        Callback callback = new Callback() {
            @Override
            public Object call(Object param) {
                if (param instanceof Boolean) {
                    if ((boolean) param) {
                        // Execution was successful
                        controller.mavenTaskSuccess("Build Maven Task", "Maven task has been successfully finished",
                                "CLEAN (clean) maven request has been successfully finished");
                    } else {
                        // Execution was NOT successful
                        controller.mavenTaskFail("Build Maven Task", "Maven task has NOT been successfully finished",
                                "CLEAN (clean) maven request has NOT been successfully finished!");
                    }
                }
                return null;
            }
        };

        return callback;
    }

    /**
     * Creates callback for the deploy to tomcat {@link MavenTask} that will call
     * the parent controllers function based on the success.
     * 
     * @param controller reference to the controller that this task is passed from.
     *                   Callback will then call this controllers function.
     * @return callback that can be called after the maven deploy to the server is
     *         finished.
     */
    public static Callback createDeployCallBack(MavenInvokeController controller) {
        Callback callback = new Callback() {
            @Override
            public Object call(Object param) {
                if (param instanceof Boolean) {
                    if ((boolean) param) {
                        // Execution was successful
                        controller.mavenTaskSuccess("Build Maven Task", "Maven task has been successfully finished",
                                "DEPLOY (clean install tomcat7:run) maven request has been successfully finished");
                    } else {
                        // Execution was NOT successful
                        controller.mavenTaskFail("Build Maven Task", "Maven task has NOT been successfully finished",
                                "DEPLOY (clean install tomcat7:run) maven request has NOT been successfully finished!");
                    }
                }
                return null;
            }
        };

        return callback;
    }

    /**
     * Creates callback for the shutdown {@link MavenTask} that will call the parent
     * controllers function based on the success.
     * 
     * @param controller reference to the controller that this task is passed from.
     *                   Callback will then call this controllers function.
     * @return mavenCallback that can be called after the maven shutdown is finished
     */
    public static Callback createShutdownCallBack(MavenInvokeController controller) {
        Callback callback = new Callback() {
            @Override
            public Object call(Object param) {
                if (param instanceof Boolean) {
                    if ((boolean) param) {
                        // Execution was successful
                        controller.mavenTaskSuccess("Build Maven Task", "Maven task has been successfully finished",
                                "SHUTDOWN (tomcat7:shutdown) maven request has been successfully finished");
                    } else {
                        // Execution was NOT successful
                        controller.mavenTaskFail("Build Maven Task", "Maven task has NOT been successfully finished",
                                "SHUTDOWN (tomcat7:shutdown) maven request has NOT been successfully finished!");
                    }
                }
                return null;
            }
        };

        return callback;
    }

    /**
     * Creates the callback for the database connection test {@link MavenTask}
     * that will call the parent controllers function based on the success.
     * 
     * @param controller reference to the controller that this callback is passed
     *                   to.
     * @return callback that is executed after the database test finishes.
     */
    public static Callback createTestDBCallBack(MavenInvokeController controller) {
        Callback callback = new Callback() {
            @Override
            public Object call(Object param) {
                if (param instanceof Boolean) {
                    if ((boolean) param) {
                        // Execution was successful
                        controller.mavenTaskSuccess("Test DB Maven Task",
                                "Maven task Test of the target system Database connection has been successfully finished!",
                                null);
                    } else {
                        // Execution was NOT successful
                        controller.mavenTaskFail("Test DB Maven Task failed",
                                "Maven task Test of the target system Database connection has NOT been successfully finished (See console output)!",
                                "Please try to check the database settings of the target UIS-web application.");
                    }
                }
                return null;
            }
        };

        return callback;
    }

}
