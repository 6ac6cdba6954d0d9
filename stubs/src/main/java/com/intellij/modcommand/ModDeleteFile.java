// Stand-in for the IDE host: ModDeleteFile.
package com.intellij.modcommand;

public final class ModDeleteFile implements ModCommand {
}
