// Stand-in for the IDE host: StartupUtil.
package com.intellij.platform.ide.bootstrap;

public class StartupUtil {
}
