// Stand-in for the IDE host: ModHighlight.
package com.intellij.modcommand;

public final class ModHighlight implements ModCommand {
}
