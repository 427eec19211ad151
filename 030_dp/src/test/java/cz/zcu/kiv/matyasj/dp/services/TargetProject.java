/*
 * Builds a throwaway target application under a given directory for tests, and catalog XML files
 * that describe it. The constructor writes a minimal Maven pom, an empty bean seed file and three
 * empty classes, demo.Good, demo.Bad and demo.Worse. The catalog methods then write catalogs that
 * point at that pom and seed by path and map bean versions to those classes. The constructor must
 * run first, since catalog reads pom and seed. write is the only way files reach the disk, always
 * relative to dir.
 */
package cz.zcu.kiv.matyasj.dp.services;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A target application made for a test: pom.xml, seed file and the sources of the bean versions, plus catalogs of it.
 */
class TargetProject {

    /**
     * Root for every relative path given to write, including catalog names.
     */
    final File dir;
    final File pom;
    final File seed;

    TargetProject(File dir) throws IOException {
        this.dir = dir;
        pom = write("pom.xml", "<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>"
                + "<groupId>t</groupId><artifactId>t</artifactId><version>1</version></project>");
        seed = write("src/main/resources/BeanSeed.xml", "<beans/>");
        write("src/main/java/demo/Good.java", "package demo; class Good {}");
        write("src/main/java/demo/Bad.java", "package demo; class Bad {}");
        write("src/main/java/demo/Worse.java", "package demo; class Worse {}");
    }

    File write(String path, String content) throws IOException {
        File file = new File(dir, path);
        // Creates missing folders such as src/main/java/demo; the boolean result is ignored, so a
        // folder that already exists is fine.
        file.getParentFile().mkdirs();
        // Files.write with no options replaces any earlier content, so writing a catalog name
        // twice keeps only the last text.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** A catalog of two beans (three and two versions) and one template; {@code templates} replaces the templates element. */
    File catalog(String name, String badVersionId, String templates) throws IOException {
        // Bean service gets the versions good (CORRECT), badVersionId (LOW) and worse (CRITICAL),
        // and worse's scenario lists step 2 before step 1. Bean other gets o-good and o-bad.
        // Passing "good" as badVersionId gives service two versions with the id good. The
        // templates text is pasted in as is, so an empty string leaves the catalog with no
        // templates element.
        return write(name, "<catalog><pathToPOM>" + pom.getPath() + "</pathToPOM>"
                + "<pathToBeanSetFile>" + seed.getPath() + "</pathToBeanSetFile>"
                + "<beans><bean><interfaceName>service</interfaceName><name>Service</name><description>d</description><versions>"
                + "<version id=\"good\"><name>Good</name><description>correct</description><pathToClass>demo.Good</pathToClass>"
                + "<versionSeverity>CORRECT</versionSeverity></version>"
                + "<version id=\"" + badVersionId + "\"><name>Bad</name><description>low</description><pathToClass>demo.Bad</pathToClass>"
                + "<versionSeverity>LOW</versionSeverity></version>"
                + "<version id=\"worse\"><name>Worse</name><description>critical</description><pathToClass>demo.Worse</pathToClass>"
                + "<versionSeverity>CRITICAL</versionSeverity>"
                + "<scenario><step number=\"2\">see</step><step number=\"1\">call</step></scenario></version>"
                + "</versions></bean><bean><interfaceName>other</interfaceName><name>Other</name><description>d</description><versions>"
                + "<version id=\"o-good\"><name>Good</name><description>correct</description><pathToClass>demo.Good</pathToClass>"
                + "<versionSeverity>CORRECT</versionSeverity></version>"
                + "<version id=\"o-bad\"><name>Bad</name><description>medium</description><pathToClass>demo.Bad</pathToClass>"
                + "<versionSeverity>MEDIUM</versionSeverity></version>"
                + "</versions></bean></beans>" + templates + "</catalog>");
    }

    File catalog(String name) throws IOException {
        // Default catalog: the id bad and one template t that names the version worse.
        return catalog(name, "bad", "<templates><template name=\"t\"><versionId>worse</versionId></template></templates>");
    }
}
