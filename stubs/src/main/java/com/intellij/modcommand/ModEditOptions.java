// Stand-in for the IDE host: ModEditOptions.
package com.intellij.modcommand;

public final class ModEditOptions implements ModCommand {
}
