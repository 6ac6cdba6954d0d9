// Stand-in for the IDE host: ModShowConflicts.
package com.intellij.modcommand;

public final class ModShowConflicts implements ModCommand {
}
