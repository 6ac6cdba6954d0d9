// Stand-in for the IDE host: ViewModelToolWindowFactory.
package com.intellij.ui.viewModel.extraction;

import com.intellij.openapi.wm.ToolWindowFactory;

public interface ViewModelToolWindowFactory extends ToolWindowFactory {
}
