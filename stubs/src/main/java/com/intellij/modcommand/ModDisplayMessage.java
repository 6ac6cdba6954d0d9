// Stand-in for the IDE host: ModDisplayMessage.
package com.intellij.modcommand;

public record ModDisplayMessage(String messageText) implements ModCommand {
}
