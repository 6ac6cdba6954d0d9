// Stand-in for the IDE host: restarts the IDE with the arguments set here.
package com.intellij.util;

import java.util.List;

public final class Restarter {
    private static volatile List<String> mainAppArgs = List.of();

    public static void setMainAppArgs(List<String> args) {
        mainAppArgs = List.copyOf(args);
    }
}
