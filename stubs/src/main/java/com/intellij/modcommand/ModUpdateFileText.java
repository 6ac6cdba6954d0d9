// Stand-in for the IDE host: ModUpdateFileText.
package com.intellij.modcommand;

public final class ModUpdateFileText implements ModCommand {
}
