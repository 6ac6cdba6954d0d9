// Stand-in for the IDE host: ModStartTemplate.
package com.intellij.modcommand;

public final class ModStartTemplate implements ModCommand {
}
