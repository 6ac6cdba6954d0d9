// Stand-in for the IDE host: performs paste on the selection of a data context.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

public interface PasteProvider {
  void performPaste(DataContext dataContext);
}
