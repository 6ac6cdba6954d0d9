package com.jetbrains.rd.ide.model

/** Id of a project as the clients know it. */
data class RdProjectId(val value: String)

/** Id of a file as the clients know it. */
data class RdFileId(val value: Int)

/** An item that the patch engine sends to the clients inside a change session. */
abstract class RdPatchItem

/** A command descriptor item. */
class RdCmdItem(val descriptor: RdPatchCmdDescriptor) : RdPatchItem()

abstract class RdPatchCmdDescriptor

class RdPatchCmdDescriptorStart(
  val commandName: String,
  val commandGroupId: RdCmdGroupId?,
  val rdProjectId: RdProjectId?,
) : RdPatchCmdDescriptor()

class RdPatchCmdDescriptorUpdate(
  val commandName: String,
  val commandGroupId: RdCmdGroupId?,
  val rdProjectId: RdProjectId?,
) : RdPatchCmdDescriptor()

class RdPatchCmdDescriptorFinish(val rdProjectId: RdProjectId?) : RdPatchCmdDescriptor()

/**
 * affectedDocuments may be null, which is distinct from an empty list.
 */
class RdPatchUndoableActionUpdate(
  val actionType: String,
  val affectedDocuments: List<RdFileId>?,
  val isGlobal: Boolean,
  val rdProjectId: RdProjectId?,
) : RdPatchCmdDescriptor()

/** The group a command is merged into for undo. */
abstract class RdCmdGroupId

/**
 * No fields and not a data class, so two instances never compare equal; the same goes for
 * RdEdtGroupId and RdDelGroupId.
 */
class RdTrnspGroupId : RdCmdGroupId()

class RdEdtGroupId : RdCmdGroupId()

class RdDelGroupId : RdCmdGroupId()

/**
 * From here on the group ids are data classes and compare by value.
 */
data class RdStringGroupId(val id: String) : RdCmdGroupId()

data class RdIntGroupId(val id: Int) : RdCmdGroupId()

data class RdDocGroupId(val fileId: RdFileId) : RdCmdGroupId()

data class RdUndoGroupId(val textControlId: TextControlId?, val isUndo: Boolean) : RdCmdGroupId()
