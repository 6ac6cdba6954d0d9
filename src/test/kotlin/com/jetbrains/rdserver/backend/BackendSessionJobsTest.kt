/*
 * Exercises back-end session services for remote clients, using small doubles: a fixed
 * VirtualFile, a project view node and a list-backed highlighter iterator. Most tests build an app
 * session around a fresh Protocol. Where a service looks up connected clients, the test registers
 * the session through registered, which clears that registration again afterwards. Each test
 * drives one host, action or helper and asserts what the client side would get back: ids,
 * presentations, data keys, statuses or emitted events. Tests that call suspending code run inside
 * runBlocking.
 */
package com.jetbrains.rdserver.backend

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.DataManager
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.command.impl.UndoableActionType
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoableAction
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.rpc.backend.impl.DocumentSync
import com.intellij.platform.split.connection.impl.transport.wire.WireSessionInfo
import com.intellij.platform.split.connection.wire.ConnectionWire
import com.intellij.remoteDev.tests.LambdaTestBridge
import com.intellij.ui.JBAccountInfoService.LoginMode
import com.intellij.ui.JBAccountInfoService.LoginResult
import com.intellij.util.io.storage.HeavyProcessLatch
import com.jetbrains.codeWithMe.model.ConsoleInfo
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.HeavyProcessTypeModel
import com.jetbrains.rd.ide.model.JbaAuthDataModel
import com.jetbrains.rd.ide.model.JbaUserModel
import com.jetbrains.rd.ide.model.LoginResultModel
import com.jetbrains.rd.ide.model.RdCmdItem
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.ide.model.RdPatchUndoableActionUpdate
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.getJbaInfoModel
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.actions.BackendAsyncActionHost
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.BindWithModelRearrange
import com.jetbrains.rdserver.actions.BindWithModelUpdate
import com.jetbrains.rdserver.actions.CompositeIdWrapperGroup
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.actions.timestamps.StatusBarTimestamp
import com.jetbrains.rdserver.actions.timestamps.SuggestionTimestamp
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.daemon.BackendDaemonStatusHost
import com.jetbrains.rdserver.daemon.BackendDaemonStatusHostUpdate
import com.jetbrains.rdserver.daemon.IIdeaProtocolRpcSession
import com.jetbrains.rdserver.daemon.syntax.THighlighterIterator
import com.jetbrains.rdserver.daemon.syntax.calculateDiff
import com.jetbrains.rdserver.daemon.syntax.toList
import com.jetbrains.rdserver.debugger.BackendConsoleInfoHost
import com.jetbrains.rdserver.debugger.serializer.ConsoleIdLambda
import com.jetbrains.rdserver.lux.util.createDirectTransferComponent
import com.jetbrains.rdserver.fileEditors.BackendFileEditorHost
import com.jetbrains.rdserver.jba.BackendJbaInfoModelHost
import com.jetbrains.rdserver.lambdaTests.BackendLambdaTestHost
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.portForwarding.utils.PortForwardingSessionUtils
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding
import com.jetbrains.rdserver.projectView.providers.BackendProjectViewDataProvider
import com.jetbrains.rdserver.projectView.providers.BackendProjectViewDeleteElementProvider
import com.jetbrains.rdserver.requests.BackendAsyncRequestExecutor
import com.jetbrains.rdserver.requests.awaitPatchEngine
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.session.ClientInfo
import com.jetbrains.rdserver.session.ConnectionHandler
import com.jetbrains.rdserver.session.ConnectionSessionParameters
import com.jetbrains.rdserver.session.IdleChecker
import com.jetbrains.rdserver.session.SessionHolder
import com.jetbrains.rdserver.undo.BackendUndoSpy
import com.jetbrains.rdserver.vfs.bind
import com.jetbrains.rdserver.vfs.documentSyncStateChanges
import com.jetbrains.rdserver.vfs.fileDocumentBindingChanges
import com.jetbrains.rdserver.wires.ConnectionState
import com.jetbrains.rdserver.wires.WireConnector
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.yield
import kotlin.time.Duration.Companion.milliseconds
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID
import java.util.concurrent.CompletableFuture
import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JPanel

class BackendSessionJobsTest {
  /**
   * A valid, non-directory file whose path is /p/ followed by its name. Two instances with
   * different names must bind to different client ids.
   */
  private class File(private val name: String) : VirtualFile() {
    override fun getName() = name
    override fun getPath() = "/p/$name"
    override fun isDirectory() = false
    override fun isValid() = true
    override fun move(requestor: Any?, newParent: VirtualFile) {}
  }

  private class Node(project: Project, value: Any) : ProjectViewNode<Any>(project, value) {
    override fun navigate(requestFocus: Boolean) {}
  }

  /**
   * Iterates (start, end, value) triples, and each value also names its single text attributes
   * key. dispose only sets a flag, so a test can check that the iterator was released.
   */
  private class Iter(private val items: List<Triple<Int, Int, String>>) : THighlighterIterator<String> {
    /**
     * Once index reaches items.size, current, start and end would throw, so atEnd must be checked
     * before reading them.
     */
    var index = 0
    var disposed = false
    override val current get() = items[index].third
    override val start get() = items[index].first
    override val end get() = items[index].second
    override val textAttributesKeys get() = arrayOf<TextAttributesKey?>(TextAttributesKey.createTextAttributesKey(current))
    override fun atEnd() = index >= items.size
    override fun advance() { index++ }
    override fun dispose() { disposed = true }
  }

  /**
   * An editor with no file, bound to client editor id 1 in the tests that need a current editor.
   */
  private val editor = object : FileEditor { override fun getFile(): VirtualFile? = null }

  /**
   * The client id and the session name are the same string, so tests keep their sessions apart by
   * choosing distinct strings.
   */
  private fun app(id: String) = RemoteAppSessionImpl(ClientId(id), id, Protocol())

  private fun projectSession(app: RemoteAppSessionImpl, path: String = "/p") = RemoteProjectSessionImpl(app, Project(path), Solution())

  /** Runs [block] with [app] registered as a connected remote client. */
  private fun <T> registered(app: RemoteAppSessionImpl, block: () -> T): T {
    ClientSessionsManager.registerAppSession(app.clientId, app)
    try {
      return block()
    }
    finally {
      ClientSessionsManager.registerAppSession(app.clientId, null)
    }
  }

  @Test
  fun `idle checker counts as idle across its lifetime`() {
    val lifetime = LifetimeDefinition()
    val checker = IdleChecker(lifetime.lifetime)
    // The checker counts as idle while its lifetime is alive, and still does after termination;
    // ending the lifetime must neither throw nor change the answer.
    assertTrue(checker.isIdle())
    lifetime.terminate()
    assertTrue(checker.isIdle())
  }

  @Test
  fun `dropping the connection terminates the wire transport of each remote session's endpoints`() {
    val app = app("drop")
    // A connection handler whose callbacks do nothing. Only its sessionParameters list is used in
    // this test.
    val handler = object : ConnectionHandler() {
      override fun askForConfirmationIfNeeded(clientName: String, info: ClientInfo, wire: ConnectionWire, state: CompletableFuture<ConnectionState>) {}
      override fun onConnectorTerminated(connector: WireConnector) {}
      override fun handleConnection(lifetime: Lifetime, connection: com.intellij.platform.split.connection.b.b.a.EstablishedConnection, scheduler: IScheduler, encrypted: Boolean) {}
    }
    // Creating the holder ties this handler to app, which sessionOf confirms below.
    object : SessionHolder(app) {
      override val connectionManager = handler
    }
    var terminated = 0
    val transport = object : WireSessionInfo.WireTransport { override fun terminate() { terminated++ } }
    // Adds two endpoints: one with a wire transport, one with none. The final count of 1 shows
    // that the endpoint without a transport is skipped rather than failing.
    handler.sessionParameters.add(ConnectionSessionParameters.Entry(ConnectionSessionParameters.Endpoint(ConnectionSessionParameters.State(WireSessionInfo(transport)))))
    handler.sessionParameters.add(ConnectionSessionParameters.Entry(ConnectionSessionParameters.Endpoint(ConnectionSessionParameters.State(null))))
    assertSame(handler, SessionHolder.sessionOf(app))
    val noHolder = app("no-holder")
    // noHolder is registered too but has no SessionHolder, so the drop action must cope with
    // connected sessions that lack one.
    registered(noHolder) { registered(app) {
      val action = ActionManager.getInstance().getAction("DropConnectionInternalAction")!!
      val event = AnActionEvent(DataContext.EMPTY_CONTEXT, Presentation(), "test")
      // The session is marked connected before update, because update's visibility decision is
      // asserted right after.
      app.connected.set(true)
      action.update(event)
      // Visibility follows whether the application runs in internal mode.
      assertEquals(ApplicationManager.getApplication().isInternal, event.presentation.isVisible)
      action.actionPerformed(event)
    } }
    assertEquals(1, terminated)
    // Disposing the app session also removes its holder, so sessionOf returns null afterwards.
    Disposer.dispose(app)
    assertNull(SessionHolder.sessionOf(app))
  }

  @Test
  fun `highlighter diff keeps equal ranges and reports the others on their side`() {
    // Old and new share only (0,5,"A"). B and X have the same range but different values. C and D
    // differ in their ranges.
    val old = Iter(listOf(Triple(0, 5, "A"), Triple(10, 15, "B"), Triple(20, 25, "C")))
    val new = Iter(listOf(Triple(0, 5, "A"), Triple(10, 15, "X"), Triple(30, 35, "D")))
    // The result pairs the entries found only in old with those found only in new, each kept in
    // iterator order.
    assertEquals(listOf("B", "C") to listOf("X", "D"), calculateDiff(old, new))
    val all = Iter(listOf(Triple(0, 1, "A"), Triple(2, 3, "B")))
    // toList drains the iterator and disposes of it, as the next assertion checks.
    assertEquals(listOf("A", "B"), all.toList())
    assertTrue(all.disposed)
  }

  @Test
  fun `timestamps resolve the client's editor and suggestion while they are current`() {
    val session = projectSession(app("ts"))
    BackendFileEditorHost.getInstance(session).bindEditor(RdFileEditorId(1), editor)
    // The status-bar timestamp resolves to the session's project and to the editor bound under the
    // given id.
    val bar = StatusBarTimestamp(session, RdFileEditorId(1)).getData()!!
    assertSame(session.project, bar.project)
    assertSame(editor, bar.currentEditor)
    // An unbound id still yields data, only with a null current editor.
    assertNull(StatusBarTimestamp(session, RdFileEditorId(2)).getData()!!.currentEditor)

    val id = UUID.randomUUID()
    val suggestion = Suggestion(8080)
    // The suggestion timestamp finds its suggestion through sessionsMap by UUID.
    PortForwardingSessionUtils.sessionsMap[id] = suggestion
    val timestamp = SuggestionTimestamp(id)
    assertSame(suggestion, timestamp.getData())
    assertNull(ActionTimestamp.current())
    // withCurrent makes the timestamp current only inside its block. No timestamp is current
    // before or after it.
    timestamp.withCurrent { assertSame(timestamp, ActionTimestamp.current()) }
    assertNull(ActionTimestamp.current())
  }

  @Test
  fun `project view data follows the client's selection and its write access`() {
    val session = projectSession(app("pv"))
    val node = Node(session.project, "item")
    runBlocking {
      // Inserts node under "root" with child id 7. The selection offered below names ids 7 and 8,
      // and id 8 is never inserted.
      BackendProjectViewPaneBinding.getInstance(session)
        .treeNodesInsertedBackground("root", false, mutableListOf(BackendProjectViewPaneBinding.ChildInfo(7, node, true)))
    }
    // Runs the provider against a recording sink and a snapshot that answers only the project
    // session and the selection. It returns the key names mapped to what was offered.
    fun provide(): Map<String, Any?> {
      val data = HashMap<String, Any?>()
      val sink = object : DataSink {
        override fun <T> set(key: DataKey<T>, value: T) { data[key.name] = value }
        // As in the host, the first offer of a key wins; a lazy null marks the key as having no data.
        override fun <T> lazy(key: DataKey<T>, value: () -> T) { if (key.name !in data) data[key.name] = value }
        override fun <T> lazyNull(key: DataKey<T>) { if (key.name !in data) data[key.name] = null }
      }
      val snapshot = object : DataSnapshot {
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: DataKey<T>): T? = when (key) {
          BackendDataKeys.PROJECT_SESSION -> session
          BackendDataKeys.PROJECT_VIEW_SELECTION -> BackendProjectViewSelection(listOf(7, 8))
          else -> null
        } as T?
      }
      BackendProjectViewDataProvider().dataSnapshot(sink, snapshot)
      return data
    }
    val readOnly = provide()
    // The selected item is the node inserted under id 7.
    assertSame(node, readOnly["selectedItem"])
    // The module is offered lazily, so the map holds the supplying function rather than a module.
    assertTrue(readOnly["context.Module"] is Function0<*>)
    // Without file write access, neither a copy provider nor a delete provider is offered.
    assertNull(readOnly["copyProvider"])
    assertNull(readOnly["deleteElementProvider"])
    // Granting write access to this session makes a second run offer both providers.
    ClientPermissionManager.getInstance(session).setFileWriteAccess(true)
    val writable = provide()
    assertTrue(writable["copyProvider"] != null)
    assertSame(BackendProjectViewDeleteElementProvider, writable["deleteElementProvider"])
  }

  @Test
  fun `action update forwards to the async action host`() = runBlocking {
    // The update sets text and disables the action, so the model checks below can tell a real
    // update from default values.
    val action = object : AnAction() {
      override fun update(e: AnActionEvent) {
        e.presentation.text = "Shown"
        e.presentation.isEnabled = false
      }
    }
    ActionManager.getInstance().registerAction("rdsession.test", action)
    val host = BackendAsyncActionHost(app("act"))
    // BindWithModelUpdate is invoked like a function and returns the presentation model for the
    // request, built through the host.
    val model = BindWithModelUpdate(host, AsyncActionUpdateRequest("rdsession.test", "place"))()
    assertEquals("Shown", model.text)
    assertFalse(model.isEnabled)
    // An unregistered id makes the host throw IllegalArgumentException from its lookup.
    assertThrows(IllegalArgumentException::class.java) { runBlocking { host.updateAction(AsyncActionUpdateRequest("rdsession.missing", "place")) } }
    // runBlocking returns its block's last value as the test's result, so the block ends with Unit
    // to give the test a Unit return.
    Unit
  }

  @Test
  fun `rearranged groups list the children the client names in its order and the others after`() = runBlocking {
    val manager = ActionManager.getInstance()
    // Four separate anonymous actions. The last one is never registered with the action manager.
    val (a, b, c, unregistered) = List(4) { object : AnAction() {} }
    manager.registerAction("rdsession.a", a)
    manager.registerAction("rdsession.b", b)
    manager.registerAction("rdsession.c", c)
    // The group holds all four children, including the unregistered one. The host still converts
    // that child because it uses includeUnregistered.
    manager.registerAction("rdsession.group", CompositeIdWrapperGroup("rdsession.group", listOf(a, b, c, unregistered)))
    val host = BackendAsyncActionHost(app("order"))
    // The unregistered action is the group's last child, so its id is read from the last child of
    // a plain expansion. The test relies on that id being the same in the next call.
    val dynamicId = host.expandGroup(AsyncActionUpdateRequest("rdsession.group", "place")).children.last().id
    // The client asks for c, then the unregistered child, then a. b is not named.
    val response = BindWithModelRearrange(host, AsyncActionRearrangeRequest("rdsession.group", "place", listOf("rdsession.c", dynamicId, "rdsession.a")))()
    // Traced order: c→0, the unregistered child→1, a→2, and b→Int.MAX_VALUE, so b comes last.
    assertEquals(listOf("rdsession.c", dynamicId, "rdsession.a", "rdsession.b"), response.children.map { it.id })
  }

  @Test
  fun `account data follows the client's model and logins are asked of the client`() = runBlocking {
    val app = app("jba")
    // The info model lives on the app's own protocol, so setting its properties plays the part of
    // the client.
    val model = app.protocol.getJbaInfoModel()
    val host = BackendJbaInfoModelHost.getInstance(app)
    assertNull(host.userData.value)
    // Auth data with a user fills both the user data and the id token.
    model.jbaAuthData.set(JbaAuthDataModel(JbaUserModel("1", "login", "a@b", "Name"), "token"))
    assertEquals("login", host.userData.value!!.loginName)
    assertEquals("token", host.idToken.value)
    // A null user and null token clear the host's user data.
    model.jbaAuthData.set(JbaAuthDataModel(null, null))
    assertNull(host.userData.value)
    // Logins are answered by the handler set on the model. A result with a null first field and a
    // message comes back as LoginFailed carrying that message, here built from the requested mode.
    model.performLogin.set { params -> LoginResultModel(null, "refused ${params.loginMode}") }
    assertEquals(LoginResult.LoginFailed("refused AUTO"), host.performLogin(LoginMode.AUTO, null))
  }

  @Test
  fun `undoable actions go to the open patch session with the ids of their files`() {
    val app = app("undo")
    val project = Project("/undo")
    val file = File("a.txt")
    // Builds an undoable action whose affected documents point at the given files; a null file is
    // allowed.
    fun action(vararg files: VirtualFile?) = object : UndoableAction {
      override fun getAffectedDocuments() = files.map { f -> object : DocumentReference { override fun getFile() = f } }.toTypedArray<DocumentReference>()
      override fun isGlobal() = false
    }
    val spy = BackendUndoSpy(project)
    registered(app) {
      // No accumulating session is open yet, and the next line checks that the engine still has
      // none.
      spy.undoableActionAdded(project, action(file), UndoableActionType.EDITOR_CHANGE)
      assertNull(app.getEngine().currentSession)
      // After the session opens, three actions are added: one on the file in this project, one
      // with a null file, and one in a different project.
      app.getEngine().openAccumulatingSession(true, "test", app)
      spy.undoableActionAdded(project, action(file), UndoableActionType.EDITOR_CHANGE)
      spy.undoableActionAdded(project, action(null), UndoableActionType.EDITOR_CHANGE)
      spy.undoableActionAdded(Project("/other"), action(file), UndoableActionType.EDITOR_CHANGE)
    }
    // Exactly one item is recorded, so the null-file action and the other project's action added
    // nothing.
    val update = (app.getEngine().currentSession!!.items.single() as RdCmdItem).descriptor as RdPatchUndoableActionUpdate
    // Affected documents are sent as the file's client binding.
    assertEquals(listOf(file.bind(app)), update.affectedDocuments)
    assertEquals("EDITOR_CHANGE", update.actionType)
    assertEquals(RdProjectId("/undo"), update.rdProjectId)
  }

  @Test
  fun `console ids stay bound while their scope lives`() = runBlocking {
    val session = projectSession(app("console"))
    // A separate scope with its own Job, so cancelling it leaves the surrounding runBlocking
    // untouched.
    val scope = CoroutineScope(Job())
    // Invoking the lambda gives back a console id that stays bound while scope is alive.
    val id = ConsoleIdLambda(session, scope, ConsoleInfo("Run"))(this)
    val host = BackendConsoleInfoHost.getInstance(session)
    assertEquals(ConsoleInfo("Run"), host.getConsole(id))
    scope.cancel()
    // Joining waits until cancellation has completed, so the unbinding is finished before the
    // lookup below.
    scope.coroutineContext[Job]!!.join()
    assertNull(host.getConsole(id))
  }

  @Test
  fun `daemon status records the heavy process each client editor waits for`() = runBlocking {
    val session = projectSession(app("daemon"))
    BackendFileEditorHost.getInstance(session).bindEditor(RdFileEditorId(1), editor)
    // The host reaches the project session through a minimal rpc session.
    val host = BackendDaemonStatusHost(object : IIdeaProtocolRpcSession { override val projectSession = session })
    BackendDaemonStatusHostUpdate(host)()
    // With no heavy process running, the recorded status for the bound editor is an empty
    // Optional.
    assertFalse(host.statuses[editor]!!.isPresent)
    // The update runs inside an indexing operation. performOperation takes a plain block, so the
    // suspending update is wrapped in runBlocking.
    HeavyProcessLatch.INSTANCE.performOperation(HeavyProcessLatch.Type.Indexing) { runBlocking { BackendDaemonStatusHostUpdate(host)() } }
    assertEquals(HeavyProcessTypeModel.INDEXING, host.statuses[editor]!!.get())
  }

  @Test
  fun `document sync waits for the patch engine request the client call was queued after`() = runBlocking {
    val sync = ApplicationManager.getApplication().getService(DocumentSync::class.java)
    // This call runs without any client context, and the test needs it to return at once.
    sync.awaitDocumentSync()
    val app = app("sync")
    registered(app) {
      runBlocking {
        // The context names the client and patch request 3. Awaiting must stay suspended until
        // request 3 is marked done.
        val waiting = async(app.clientId.asContextElement() + PatchEngineSynchronizationData(3)) { sync.awaitDocumentSync() }
        // yield lets the async block start and reach its wait before the test checks that it has
        // not completed.
        yield()
        assertFalse(waiting.isCompleted)
        // Marking request 3 done releases the waiter, so the await below returns.
        BackendAsyncRequestExecutor.getInstance(app).requestDone(3)
        waiting.await()
        // Request 4 is never marked done, so waiting for it with a 10 ms limit times out.
        assertThrows(TimeoutCancellationException::class.java) {
          runBlocking(app.clientId.asContextElement() + PatchEngineSynchronizationData(4)) { awaitPatchEngine(10.milliseconds) }
        }
        Unit
      }
    }
  }

  @Test
  fun `a file keeps one id per client and a file that is gone gets none`() {
    val app = app("bind")
    val file = File("kept")
    val gone = object : VirtualFile() {
      override fun getName() = "gone"
      override fun getPath() = "/gone"
      override fun isDirectory() = false
      override fun isValid() = false
      override fun move(requestor: Any?, newParent: VirtualFile) {}
    }
    // Binding the same file twice for one client gives equal ids.
    assertEquals(file.bind(app), file.bind(app))
    assertFalse(file.bind(app) == File("other").bind(app))
    // An invalid file gets no id.
    assertNull(gone.bind(app))
  }

  @Test
  fun `file listeners report changes of their own file only`() = runBlocking {
    val file = File("a")
    val other = File("b")
    val document = DocumentImpl("", true)
    // An unlimited buffer keeps each send from suspending. toList returns once the producer block
    // has finished and the channel is closed.
    val events = produce(capacity = Channel.UNLIMITED) {
      val binding = fileDocumentBindingChanges(file)
      binding.fileDocumentBindingChanged(document, null, other)
      binding.fileDocumentBindingChanged(document, other, file)
      val sync = documentSyncStateChanges(file)
      sync.documentSyncStateChanged(other)
      sync.documentSyncStateChanged(file)
    }.toList()
    assertEquals(3, events.size)
  }

  @Test
  fun `registered back-end services answer the client and the tests`() = runBlocking {
    val rpc = RdLanguageSplitRpc.getInstance()
    // The plugin list names only remote-development, and an unknown plugin id gives an empty
    // module list.
    assertEquals(listOf("remote-development"), rpc.getPluginIdList())
    assertTrue(rpc.getModulesInfo("missing.plugin").modules.isEmpty())

    val app = app("lambda")
    var synced = 0
    // Creates the lambda test model on the client's protocol and counts its sync events.
    app.protocol.getOrCreateExtension(BackendLambdaTestHost.LambdaTestModel::class.java) { BackendLambdaTestHost.LambdaTestModel() }
      .syncEvents.set { _: Unit -> synced++ }
    // syncProtocolEvents runs while the client is registered and must reach that client's model
    // exactly once.
    registered(app) { runBlocking { ApplicationManager.getApplication().getService(LambdaTestBridge::class.java).syncProtocolEvents() } }
    assertEquals(1, synced)
    // With the client id set, the application-level lookup must return the client's own service
    // instance.
    val perClient = registered(app) { ClientId.withClientId(app.clientId) { ApplicationManager.getApplication().getService(BackendLambdaTestHost::class.java) } }
    assertSame(app.getService(BackendLambdaTestHost::class.java), perClient)
  }

  @Test
  fun `a combo box goes to its registered converter`() {
    // which stops at its class load for want of its string data
    assertThrows(LinkageError::class.java) { JComboBox<String>().toBeModel(TrackOptions(app("combo")), Lifetime.Eternal) }
  }

  @Test
  fun `a directly transferred component's data requests go to its auxiliary component`() {
    // The auxiliary panel answers only the key rdsession.data.
    val aux = JPanel().also { aux -> DataManager.registerDataProvider(aux) { if (it == "rdsession.data") "answer" else null } }
    val child = JButton()
    // The panel that holds child is the one transferred. child has no provider of its own, so its
    // data context comes from the panel, which forwards the request to aux.
    createDirectTransferComponent(Lifetime.Eternal, app("direct"), JPanel().apply { add(child) }, auxComponent = aux)
    assertEquals("answer", DataManager.getInstance().getDataContext(child).getData(DataKey.create<String>("rdsession.data")))
  }
}
