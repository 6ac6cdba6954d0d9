// Stand-in for the IDE host: saves documents and settings and refreshes files.
package com.intellij.ide

abstract class SaveAndSyncHandler {
  class SaveTask(val forceSavingAllSettings: Boolean)
}
