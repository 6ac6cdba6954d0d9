// Stand-in for the IDE host: ToolWindowExtractorEP.
package com.intellij.ui.viewModel.extraction;

import com.intellij.openapi.extensions.ExtensionPointName;

public final class ToolWindowExtractorEP {
  public static final ExtensionPointName<ToolWindowExtractorEP> EP_NAME = new ExtensionPointName<>("com.intellij.toolWindowExtractor");

  public String id;
  public ToolWindowExtractorMode mode;
}
