// Stand-in for the IDE host: ModCommand.
package com.intellij.modcommand;

public sealed interface ModCommand permits ModCompositeCommand, ModChooseAction, ModCopyToClipboard, ModOpenUrl, ModCreateFile,
  ModDeleteFile, ModMoveFile, ModDisplayMessage, ModHighlight, ModNavigate, ModNothing, ModStartRename, ModStartTemplate,
  ModUpdateFileText, ModUpdateReferences, ModShowConflicts, ModEditOptions, ModUpdateSystemOptions {
  /**
   * Gives a message with no error kind here; the IDE marks it as an error.
   */
  static ModCommand error(String errorMessage) {
    return new ModDisplayMessage(errorMessage);
  }
}
