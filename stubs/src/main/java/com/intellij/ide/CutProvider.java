// Stand-in for the IDE host: performs cut on the selection of a data context.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

public interface CutProvider {
  void performCut(DataContext dataContext);
}
