// Stand-in for the IDE host: listener of the application's life-cycle events.
package com.intellij.ide

interface AppLifecycleListener {
  fun appFrameCreated(commandLineArgs: List<String>) {}
}
