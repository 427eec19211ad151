/*
 * Declares calls that run against a POM file path with a Console and return a boolean, plus a
 * check that takes no arguments.
 */
package cz.zcu.kiv.matyasj.dp.services;

import cz.zcu.kiv.matyasj.dp.utils.console.Console;

/**
 * General interface for Maven service. Contains methods for calling Maven.
 *
 */
public interface MavenInvokeService {

    public boolean sendBuildRequest(String POMfilePath, Console console);

    public boolean sendTestRequest(String POMfilePath, Console console);

    public boolean sendCleanRequest(String POMfilePath, Console console);

    public boolean databaseConnectionTest( String POMfilePath, Console console);

    /**
     * Unlike the other methods, this takes no POM path or Console.
     */
    public boolean testMavenPresence();
}
