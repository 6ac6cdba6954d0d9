// Stand-in for the IDE host: ModChooseAction.
package com.intellij.modcommand;

public final class ModChooseAction implements ModCommand {
}
