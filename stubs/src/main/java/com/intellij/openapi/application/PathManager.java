// Stand-in for the IDE host: the installation and configuration folders
// (system properties host.home.path and host.config.path, else the working folder).
package com.intellij.openapi.application;

import java.nio.file.Path;

public final class PathManager {
    public static String getHomePath() {
        return System.getProperty("host.home.path", System.getProperty("user.dir"));
    }

    public static Path getConfigDir() {
        return Path.of(System.getProperty("host.config.path", getHomePath() + "/config"));
    }

    public static Path getOriginalConfigDir() {
        return getConfigDir();
    }

    public static String getLogPath() {
        return getLogDir().toString();
    }

    public static Path getLogDir() {
        return Path.of(System.getProperty("host.log.path", getHomePath() + "/log"));
    }
}
