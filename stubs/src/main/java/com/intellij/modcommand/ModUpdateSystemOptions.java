// Stand-in for the IDE host: ModUpdateSystemOptions.
package com.intellij.modcommand;

public final class ModUpdateSystemOptions implements ModCommand {
}
