// Stand-in for the IDE host: an application starter whose start suspends.
package com.intellij.openapi.application

abstract class ModernApplicationStarter : ApplicationStarter {
  abstract suspend fun start(args: List<String>)
}
