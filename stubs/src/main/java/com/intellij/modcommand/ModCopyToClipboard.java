// Stand-in for the IDE host: ModCopyToClipboard.
package com.intellij.modcommand;

public final class ModCopyToClipboard implements ModCommand {
}
