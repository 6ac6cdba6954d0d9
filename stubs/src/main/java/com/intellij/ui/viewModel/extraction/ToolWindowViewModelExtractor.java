// Stand-in for the IDE host: ToolWindowViewModelExtractor.
package com.intellij.ui.viewModel.extraction;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;

public interface ToolWindowViewModelExtractor {
  ExtensionPointName<ToolWindowViewModelExtractor> EP_NAME = new ExtensionPointName<>("com.intellij.toolWindowViewModelExtractor");

  boolean isApplicable(String toolWindowId, Project project);

  ToolWindowExtractorMode getMode();
}
