package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

/** Ids of the selected back-end nodes of the event. */
internal fun getNavigatableIDs(e: AnActionEvent): List<Int> =
  e.dataContext.getData(PlatformCoreDataKeys.SELECTED_ITEMS)?.filterIsInstance<ThinClientProjectViewNode>()?.mapNotNull { it.id }.orEmpty()
