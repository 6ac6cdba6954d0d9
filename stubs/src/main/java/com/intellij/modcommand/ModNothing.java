// Stand-in for the IDE host: ModNothing.
package com.intellij.modcommand;

public final class ModNothing implements ModCommand {
}
