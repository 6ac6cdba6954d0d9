package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.project.Project
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

/** A tab of the connection control centre on one side of the connection. */
interface ConnectionConfigInternalWidgetCustomizationSingleSide {
  /**
   * Lets a tab stay hidden for a project.
   */
  fun isAvailable(project: Project): Boolean

  fun getControl(lifetime: Lifetime, project: Project): BeControl
}
