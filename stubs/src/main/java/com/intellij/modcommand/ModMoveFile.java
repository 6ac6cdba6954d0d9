// Stand-in for the IDE host: ModMoveFile.
package com.intellij.modcommand;

public final class ModMoveFile implements ModCommand {
}
