package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.ProjectViewNavigation
import com.jetbrains.rd.ide.model.ProjectViewPaneModel
import com.jetbrains.rd.util.lifetime.Lifetime

/** Binds one pane of the back end's project view, while [lifetime] lasts, to a front-end pane. */
class ThinClientProjectViewPaneBinding(val project: Project, val model: ProjectViewPaneModel, val lifetime: Lifetime) {
  /**
   * An empty id list sends nothing; otherwise the ids go in the given order with both flags
   * unchanged.
   */
  fun navigate(ids: List<Int>, requestFocus: Boolean, isOpenInRightSplit: Boolean = false) {
    if (ids.isEmpty()) return
    model.navigate.fire(ProjectViewNavigation(ids, requestFocus, isOpenInRightSplit))
  }
}
