package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

/** Items dropped outside the IDE: copied to the client's file system. */
class DndFileFromBackendToClientFs(sourceFileNodeIds: List<Int>, val action: RdDndActionType, val orderType: RdDndOrderType)
  : AbstractRdProjectViewDndAction(sourceFileNodeIds, null)

/** Items dropped (or pasted) onto another node of the project view. */
class DndProjectViewItems(sourceFileNodeIds: List<Int>, targetNodeId: Int, val action: RdDndActionType, val orderType: RdDndOrderType)
  : AbstractRdProjectViewDndAction(sourceFileNodeIds, targetNodeId)
