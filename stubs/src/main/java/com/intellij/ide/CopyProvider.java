// Stand-in for the IDE host: performs copy on the selection of a data context.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

public interface CopyProvider {
  void performCopy(DataContext dataContext);
}
