// Stand-in for the IDE host: ModStartRename.
package com.intellij.modcommand;

public final class ModStartRename implements ModCommand {
}
