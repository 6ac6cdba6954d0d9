// Stand-in for the IDE host: ModOpenUrl.
package com.intellij.modcommand;

public final class ModOpenUrl implements ModCommand {
}
