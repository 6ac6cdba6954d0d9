package com.jetbrains.rd.ide.model

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

/** One node of a back-end project view pane; [path] is the file it shows, if any. */
class RdProjectViewNode(val id: Int, val parentId: Int?, val name: String, val path: String?)

class ProjectViewNavigation(val ids: List<Int>, val requestFocus: Boolean, val openInRightSplit: Boolean)

/** A pane of the back end's project view as the front end shows it. */
class ProjectViewPaneModel(
  val id: String,
  val name: String,
  val weight: Int,
  val icon: IconModel?,
  val popupActionGroup: String,
  val dndEnabled: Boolean,
) {
  /**
   * Because this is a ViewableMap, listeners are told of each node put or removed.
   */
  val nodes = ViewableMap<Int, RdProjectViewNode>()
  val navigate = Signal<ProjectViewNavigation>()
  val dndAction = Signal<AbstractRdProjectViewDndAction>()
  val delete = Signal<List<Int>>()
}

enum class RdDndActionType { Copy, Move }

enum class RdDndOrderType { None, Before, After }
