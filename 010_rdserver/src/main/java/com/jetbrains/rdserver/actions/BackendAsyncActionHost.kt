/*
 * Answers a client's questions about registered actions by looking each action up by id, running
 * its update on a fresh event, and converting the result to protocol models. A single update
 * returns one presentation. Group requests first update the group, then take its children for that
 * same event, and turn each child into a registration model paired with its own updated
 * presentation. Rearranging sorts those children by the client's list before running the same
 * expansion.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.PresentationModel

/** Updates and expands registered actions for a client that shows them. */
class BackendAsyncActionHost(private val session: ClientAppSession) {
  private val converter = BackendActionConverter(session)
  /**
   * includeUnregistered is passed to each conversion in this class, so actions without an id in
   * the action manager still get a model. A child for which createModel returns null is left out
   * of the children list and out of both expansion lists.
   */
  private val options = BackendActionConverter.Options(includeUnregistered = true)

  /**
   * An unknown id fails here with IllegalArgumentException before any update runs.
   */
  private fun findAction(id: String): AnAction =
    ActionManager.getInstance().getAction(id) ?: throw IllegalArgumentException("No action with id $id")

  /**
   * The event carries an empty data context, so update sees no project, editor or selection. It
   * works on a clone of the template presentation, so the action's shared template is not changed
   * by this update.
   */
  private fun updatedEvent(action: AnAction, place: String): AnActionEvent {
    val event = AnActionEvent(DataContext.EMPTY_CONTEXT, action.templatePresentation.clone(), place)
    action.update(event)
    return event
  }

  suspend fun updateAction(request: AsyncActionUpdateRequest): PresentationModel {
    val action = findAction(request.actionId)
    return updatedEvent(action, request.place).presentation.toModel(action)
  }

  suspend fun getChildren(request: AsyncActionUpdateRequest): List<ActionRegistrationModel> {
    // An id that names a plain action rather than a group fails on this cast with
    // ClassCastException, not with the lookup's IllegalArgumentException.
    val group = findAction(request.actionId) as ActionGroup
    return group.getChildren(updatedEvent(group, request.place)).mapNotNull { converter.createModel(it, options) }
  }

  suspend fun expandGroup(request: AsyncActionUpdateRequest): AsyncActionGroupExpandResponse {
    val group = findAction(request.actionId) as ActionGroup
    return expand(group.getChildren(updatedEvent(group, request.place)).toList(), request.place)
  }

  /** Expands the group with its children in the order the client asks for; children it does not name follow. */
  suspend fun rearrangeActions(request: AsyncActionRearrangeRequest): AsyncActionGroupExpandResponse {
    val group = findAction(request.groupId) as ActionGroup
    val children = group.getChildren(updatedEvent(group, request.place)).toList()
    // Maps each requested id to its position. For example, [c, x, a] gives c→0, x→1, a→2. If an id
    // is repeated, its last index wins.
    val order = request.children.withIndex().associate { it.value to it.index }
    // sortedBy is stable, so children the client does not name, and children with no model, all
    // share Int.MAX_VALUE and keep their group order after the named ones. Each child is converted
    // here and converted again in expand.
    val sorted = children.sortedBy { order[converter.createModel(it, options)?.id] ?: Int.MAX_VALUE }
    return expand(sorted, request.place)
  }

  private fun expand(children: List<AnAction>, place: String): AsyncActionGroupExpandResponse {
    val models = ArrayList<ActionRegistrationModel>()
    val presentations = ArrayList<ActionIdAndPresentationModel>()
    for (child in children) {
      val model = converter.createModel(child, options) ?: continue
      models.add(model)
      // Each child gets its own update at the same place, separate from the group's update.
      presentations.add(ActionIdAndPresentationModel(model.id, updatedEvent(child, place).presentation.toModel(child)))
    }
    return AsyncActionGroupExpandResponse(models, presentations)
  }
}
