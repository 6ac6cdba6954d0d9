/*
 * Mirrors the project's backend command and undo events to every remote client session as patch
 * items pushed into each session's patch engine. When a command starts, an accumulating patch
 * session is opened on all remote sessions and a start descriptor is pushed. Undoable actions
 * added during the command, and the command's finish, are pushed only into sessions whose engine
 * has a current session. The finish step pushes an update with the resolved group id plus a finish
 * descriptor, then closes that session. Events for other projects are ignored, as are events while
 * the backend undo manager reports its own undo or redo.
 */
package com.jetbrains.rdserver.undo

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.command.CommandProcessor
import com.intellij.openapi.command.UndoConfirmationPolicy
import com.intellij.openapi.command.impl.UndoSpy
import com.intellij.openapi.command.impl.UndoableActionType
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.command.undo.UndoableAction
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.actionSystem.DocCommandGroupId
import com.intellij.openapi.editor.actions.EditorActionUtil
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.project.Project
import com.intellij.util.getApplication
import com.jetbrains.rd.ide.model.RdCmdGroupId
import com.jetbrains.rd.ide.model.RdCmdItem
import com.jetbrains.rd.ide.model.RdDelGroupId
import com.jetbrains.rd.ide.model.RdDocGroupId
import com.jetbrains.rd.ide.model.RdEdtGroupId
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.RdIntGroupId
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorFinish
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorStart
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorUpdate
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.RdPatchUndoableActionUpdate
import com.jetbrains.rd.ide.model.RdStringGroupId
import com.jetbrains.rd.ide.model.RdTrnspGroupId
import com.jetbrains.rd.ide.model.RdUndoGroupId
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.platform.getOrCreateRdProjectId
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.daemon.BackendMarkupSuppressors
import com.jetbrains.rdserver.editors.getTextControlId
import com.jetbrains.rdserver.requests.BackendPatchEngineHost
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.bind

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.annotations.ApiStatus

/**
 * Every callback first compares its project argument with the one given here, so events from other
 * projects never reach the remote sessions.
 */
@ApiStatus.Experimental
class BackendUndoSpy(private val project: Project) : UndoSpy {

    /**
     * Sends a one-shot undo or redo marker: inside a freshly opened session it pushes a start
     * descriptor carrying RdUndoGroupId and an immediate finish, then closes the session with no
     * further items.
     */
    override fun undoRedoPerformed(project: Project?, editor: FileEditor?, isUndo: Boolean) {
        if (this.project != project) return
        if (!isBackendFirstUndoSupported()) return
        // Returning here while the undo manager reports a frontend request in progress means that
        // work pushes nothing to the remote sessions.
        if (undoManager().isFrontendRequestProcessing()) return

        // a non-text editor or an editor without a text control id stops here; no editor at all goes on
        val concreteEditor = editor as? TextEditor
        // With no editor at all this stays null, and the undo group is then sent without a text
        // control id.
        val textControlId = concreteEditor?.editor?.getTextControlId()
        if (editor != null && textControlId == null) return

        // Resolved once before the sessions are visited, so both descriptors in every remote
        // session carry the same project id.
        val projectId = project.getOrCreateRdProjectId()

        withStartSession(descriptorName = BACKEND_COMMAND_PREFIX + "Undo...") { rdSession ->
            pushChange(rdSession, RdCmdItem(
                RdPatchCmdDescriptorStart(
                    commandName = "",
                    commandGroupId = RdUndoGroupId(textControlId, isUndo),
                    rdProjectId = projectId
                )
            ))
            pushChange(rdSession, RdCmdItem(RdPatchCmdDescriptorFinish(projectId)))
        }

        // The empty block still matters: withCloseSession closes the current patch session of
        // every remote session that has one.
        withCloseSession(descriptorName = BACKEND_COMMAND_PREFIX + "Postcondition: Undo") {
        }
    }

    /**
     * Passing through withStartSession means every remote session gets a new accumulating session,
     * even one that had none.
     */
    override fun commandStarted(project: Project?, undoConfirmationPolicy: UndoConfirmationPolicy) {
        if (this.project != project) return
        if (isUndoRedoBackendFirstInProgress()) return
        // A null current name becomes empty, giving the label "Backend Command: ".
        val commandName = CommandProcessor.getInstance().currentCommandName ?: ""

        withStartSession("$BACKEND_COMMAND_PREFIX: $commandName") { rdSession ->
            val projectId = project.getOrCreateRdProjectId()
            // The group id here is only the transparent marker while an undo-transparent action
            // runs, otherwise null; the real group id is sent in the update pushed by
            // commandFinished.
            pushChange(
                rdSession,
                RdCmdItem(
                    RdPatchCmdDescriptorStart(
                        "$BACKEND_COMMAND_PREFIX: $commandName",
                        if (CommandProcessor.getInstance()
                                .isUndoTransparentActionInProgress
                        ) RdTrnspGroupId() else null,
                        projectId
                    )
                )
            )
        }
    }

    /**
     * Runs only in remote sessions whose engine still has a current session: pushes an update with
     * the callback's command name and group id, then a finish descriptor, then closes the session.
     */
    override fun commandFinished(
        project: Project?,
        commandName: String?,
        commandGroupId: Any?,
        isTransparent: Boolean
    ) {
        if (this.project != project) return
        if (isUndoRedoBackendFirstInProgress()) return
        // Used only for the close-session label; the update descriptor below uses the commandName
        // parameter instead.
        val currentCommandName = CommandProcessor.getInstance().currentCommandName

        withCloseSession(descriptorName = "$BACKEND_COMMAND_PREFIX: $currentCommandName") { rdSession ->
            pushChange(
                rdSession,
                RdCmdItem(
                    RdPatchCmdDescriptorUpdate(
                        "$BACKEND_COMMAND_PREFIX: $commandName",
                        getGroupId(rdSession, commandGroupId, isTransparent),
                        project.getOrCreateRdProjectId()
                    )
                )
            )

            // Pushed after the update and before withCloseSession closes the session, so both
            // items land in the session being closed.
            pushChange(rdSession, RdCmdItem(RdPatchCmdDescriptorFinish(project.getOrCreateRdProjectId())))
        }
    }

    /**
     * Forwards each undoable action as its type name, the file ids of its affected documents and
     * its global flag.
     */
    override fun undoableActionAdded(project: Project?, action: UndoableAction, type: UndoableActionType) {
        if (this.project != project) return
        if (isUndoRedoBackendFirstInProgress()) return

        withSession { rdSession ->
            val affectedDocuments = action.affectedDocuments?.mapNotNull { getFileId(rdSession, it) }?.toList()
            // skip actions none of whose affected documents maps to a file id
            if (affectedDocuments != null && affectedDocuments.isEmpty()) return@withSession

            // Documents without a file id are dropped, so an action touching two documents of
            // which one is bound sends a one-element list; a null document list is passed on as
            // null and still sent.
            pushChange(
                rdSession,
                RdCmdItem(
                    RdPatchUndoableActionUpdate(
                        type.toString(),
                        affectedDocuments,
                        action.isGlobal,
                        project.getOrCreateRdProjectId()
                    )
                )
            )
        }
    }

    override fun commandMergerFlushed(project: Project?) {
    }

    /**
     * Resolution is delegated to the backend undo manager for this client session; null means the
     * document has no id there.
     */
    private fun getFileId(rdSession: ClientAppSession, docRef: DocumentReference): RdFileId? =
        undoManager().getFileId(rdSession, docRef)

    /**
     * Branch order matters: a transparent command is always sent as RdTrnspGroupId, whatever group
     * id object it carries.
     */
    private fun getGroupId(
        rdSession: ClientAppSession,
        commandGroupId: Any?,
        isTransparent: Boolean
    ): RdCmdGroupId? {
        return when {
            isTransparent -> RdTrnspGroupId()
            // Identity comparison, so only the exact shared editor group objects map to the edit
            // and delete groups.
            commandGroupId === EditorActionUtil.EDIT_COMMAND_GROUP -> RdEdtGroupId()
            commandGroupId === EditorActionUtil.DELETE_COMMAND_GROUP -> RdDelGroupId()
            // Checked before the Document case; a DocCommandGroupId yields no group id at all.
            commandGroupId is DocCommandGroupId -> null
            commandGroupId is String -> RdStringGroupId(commandGroupId)
            commandGroupId is Int -> RdIntGroupId(commandGroupId)
            commandGroupId is Document -> getDocumentGroupId(rdSession, commandGroupId)
            else -> null
        }
    }

    /**
     * Returns null when the document has no backing virtual file or the file cannot be bound to
     * the given client session.
     */
    private fun getDocumentGroupId(
        rdSession: ClientAppSession,
        doc: Document
    ): RdDocGroupId? {
        val vf = FileDocumentManager.getInstance().getFile(doc) ?: return null
        val fileId = vf.bind(rdSession) ?: return null
        return RdDocGroupId(fileId)
    }

    /**
     * For each remote session, a coroutine starts on the EDT with the current client id;
     * CoroutineStart.UNDISPATCHED lets its body begin in the caller's thread without waiting for a
     * dispatch.
     */
    private fun withStartSession(descriptorName: String, block: (ClientAppSession) -> Unit) =
        withSession(true) { rdSession ->
            val internalDescriptorName =
                "$BACKEND_COMMAND_PREFIX: Start session (by: $descriptorName) (client: ${rdSession.clientId}"
            BackendPatchEngineHost.getInstance(rdSession).scope
                .launch(Dispatchers.EDT + ClientId.coroutineContext(), CoroutineStart.UNDISPATCHED) {
                    // Opened before block runs, so the items block pushes go into this new
                    // session.
                    val rdPatchSession = rdSession.getEngine().openAccumulatingSession(
                        true,
                        internalDescriptorName,
                        rdSession
                    )

                    block(rdSession)

                    // The global markup suppressor stays active for this lifetime; terminating it
                    // in finally lifts the suppression once the patch session completes, or if the
                    // coroutine fails or is cancelled.
                    val lifetimeDefinition = LifetimeDefinition()
                    try {
                        BackendMarkupSuppressors.getInstance(rdSession).globalSuppressor.suppress(
                            lifetimeDefinition.lifetime,
                            internalDescriptorName
                        )
                        rdPatchSession.session.awaitCompleted()
                    } finally {
                        lifetimeDefinition.terminate()
                    }
                }
        }

    /**
     * Runs block, then closes the current patch session, only for remote sessions that already
     * have one, since withSession is called without isStart.
     */
    private fun withCloseSession(descriptorName: String, block: (ClientAppSession) -> Unit) =
        withSession { rdSession ->
            block(rdSession)

            rdSession.getEngine().closeCurrentSession(
                "$BACKEND_COMMAND_PREFIX: Close session (by: $descriptorName) (client: ${rdSession.clientId}"
            )
        }

    /**
     * Visits every remote client session; unless isStart is true, sessions whose engine has no
     * current patch session are skipped, so items are never pushed without an open session.
     */
    private fun withSession(
        isStart: Boolean = false,
        block: (ClientAppSession) -> Unit
    ) {
        ClientSessionsUtil.forEachSession(getApplication(), ClientKind.REMOTE) { rdSession ->
            if (!isStart && (rdSession.getEngine() as RdPatchEngine).currentSession == null) return@forEachSession
            block(rdSession)
        }
    }

    /**
     * Callers reach this only inside withSession, where a current session was either checked or
     * just opened.
     */
    private fun pushChange(rdSession: ClientAppSession, item: RdPatchItem) =
        rdSession.getEngine().currentChangeScope.pushChange(item)

    /**
     * The cast throws ClassCastException if the project's UndoManager is another implementation.
     */
    private fun undoManager() = UndoManager.getInstance(project) as BackendUndoManager

    // true while the backend itself performs an undo or redo
    private fun isUndoRedoBackendFirstInProgress(): Boolean = when {
        // When backend-first undo is unsupported, this reports false without consulting the undo
        // manager.
        !isBackendFirstUndoSupported() -> false
        undoManager().isUndoInProgress() -> true
        undoManager().isRedoInProgress() -> true
        else -> false
    }

    // backend-first undo is switched off
    private fun isBackendFirstUndoSupported(): Boolean = false

    companion object {
        /**
         * Prefix of every descriptor label sent here; for example, a command named Typing is
         * labelled "Backend Command: Typing".
         */
        private const val BACKEND_COMMAND_PREFIX = "Backend Command"
    }
}
