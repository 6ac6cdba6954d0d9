// Stand-in for the IDE host: ModCreateFile.
package com.intellij.modcommand;

public final class ModCreateFile implements ModCommand {
}
