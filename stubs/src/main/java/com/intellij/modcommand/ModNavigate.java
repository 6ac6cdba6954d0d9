// Stand-in for the IDE host: ModNavigate.
package com.intellij.modcommand;

public final class ModNavigate implements ModCommand {
}
