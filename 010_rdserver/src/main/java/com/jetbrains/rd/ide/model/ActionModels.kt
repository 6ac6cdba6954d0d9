package com.jetbrains.rd.ide.model

/** How an action looks on the client. */
data class PresentationModel(
  val text: String?,
  val description: String?,
  val isEnabled: Boolean,
  val isVisible: Boolean,
)

/** An action as the client registers it. */
data class ActionRegistrationModel(val id: String, val isGroup: Boolean)

/**
 * Pairs an action id with its presentation; equal when both parts are equal.
 */
data class ActionIdAndPresentationModel(val id: String, val presentation: PresentationModel)

/**
 * children keeps the order it is given in.
 */
data class GroupIdAndChildrenModel(val id: String, val children: List<ActionRegistrationModel>)

/** A client request to update an action or a group in a data context. */
data class AsyncActionUpdateRequest(val actionId: String, val place: String)

/** A client request to rearrange the children of a group. */
data class AsyncActionRearrangeRequest(val groupId: String, val place: String, val children: List<String>)

/** The children of an expanded group with their presentations. */
data class AsyncActionGroupExpandResponse(
  val children: List<ActionRegistrationModel>,
  val presentations: List<ActionIdAndPresentationModel>,
)

data class RdFileEditorId(val id: Int)

/**
 * fileEditorId may be null; otherwise it compares by its Int value.
 */
data class StatusBarTimestampModel(val fileEditorId: RdFileEditorId?)
