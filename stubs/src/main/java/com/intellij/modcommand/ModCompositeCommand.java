// Stand-in for the IDE host: ModCompositeCommand.
package com.intellij.modcommand;

import java.util.List;

public record ModCompositeCommand(List<ModCommand> commands) implements ModCommand {
}
