// Stand-in for the IDE host: SplashManagerKt.
package com.intellij.platform.ide.bootstrap;

public class SplashManagerKt {
}
