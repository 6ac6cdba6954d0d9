package com.jetbrains.codeWithMe.model

/** A drag-and-drop request from the client's project view. */
abstract class AbstractRdProjectViewDndAction(val sourceNodeIds: List<Int>, val targetNodeId: Int?)

/** The outcome of a project-view drag and drop. */
abstract class AbstractRdProjectViewDndResult(val isSuccess: Boolean)

/**
 * The only concrete result here; isSuccess alone gives the outcome.
 */
class RdProjectViewDndResult(isSuccess: Boolean) : AbstractRdProjectViewDndResult(isSuccess)

/** A client request to select a node in the back-end project view. */
abstract class RdProjectViewSelectFromFrontend(val requestFocus: Boolean)

/**
 * Picks the node by file id; the path form below does the same by path.
 */
class RdProjectViewSelectByFileId(val fileId: Int, requestFocus: Boolean) : RdProjectViewSelectFromFrontend(requestFocus)

class RdProjectViewSelectByPath(val path: String, requestFocus: Boolean) : RdProjectViewSelectFromFrontend(requestFocus)
