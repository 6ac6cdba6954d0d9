// Stand-in for the IDE host: ModUpdateReferences.
package com.intellij.modcommand;

public final class ModUpdateReferences implements ModCommand {
}
