/*
 * Shows a project view pane whose tree content comes from a binding's model, not from the local
 * project structure. A ThinClientTreeModel built from the binding is wrapped in an AsyncTreeModel,
 * and createComponent builds the tree on top of it once, with its key actions, popup menu, speed
 * search and drag-and-drop. A selection request builds a visitor that makes a node visible and
 * selects its path; when the node cannot be selected, selection falls back to the select-in target
 * by file. Refreshes are pushed into the model through runOrInvokeLater, and UI strings come from
 * a table in the companion object that is decoded on first use and then cached.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.dnd.DnDTarget
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import java.awt.event.MouseAdapter
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath

class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding)
    : AbstractProjectViewPane(binding.project), AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  /**
   * The source model filled from the binding; myAsyncTreeModel wraps it for the JTree and has this
   * pane as its parent disposable.
   */
  private val myTreeModel: ThinClientTreeModel
  private val myAsyncTreeModel: AsyncTreeModel
  /**
   * Created on the first createComponent call and returned again on later calls.
   */
  private var myPanel: JComponent? = null
  fun getModel(): ThinClientTreeModel = myTreeModel

  init {
    myTreeModel = ThinClientTreeModel(binding)
    myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)
  }

  /**
   * The same instance is returned by createSelectInTarget and used as the file-based fallback in
   * selectCB.
   */
  val selectInTarget: ThinClientProjectViewSelectInTarget = ThinClientProjectViewSelectInTarget(this)
  /**
   * Holds the tree once createComponent builds it and goes back to null in dispose, so subscribers
   * can follow the tree's lifetime.
   */
  val treeProperty: Property<JTree?> = Property(null)

  override fun getId(): String = binding.model.id

  override fun getWeight(): Int = binding.model.weight

  override fun getTitle(): String = binding.model.name

  /**
   * Uses the model's icon when it has one, otherwise the stock project tool window icon.
   */
  override fun getIcon(): Icon = binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject

  /**
   * Every view option in this group is reported as unsupported, so the base pane treats these
   * features as unavailable for this view.
   */
  override fun supportsManualOrder(): Boolean = false
  override fun supportsAbbreviatePackageNames(): Boolean = false
  override fun supportsCompactDirectories(): Boolean =false
  override fun supportsFlattenModules(): Boolean = false
  override fun supportsHideEmptyMiddlePackages(): Boolean = false
  override fun supportsShowExcludedFiles(): Boolean = false
  override fun supportsShowLibraryContents(): Boolean = false
  override fun supportsShowModules(): Boolean = false
  override fun supportsFoldersAlwaysOnTop(): Boolean = false
  override fun supportsSortByType(): Boolean = false
  override fun supportsSortByTime(): Boolean = false

  override fun createComponent(): JComponent {
    // The tree and its handlers are set up only once; later calls only refresh the look of the
    // existing panel.
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      // The tree name is the pane id followed by a decoded suffix.
      myTree.name = id + decodeString(-161085030 - 6869, 161085030 + 32734, 101528893000882L.toInt())
      myTree.isRootVisible = false
      myTree.showsRootHandles = true
      TreeUtil.installActions(myTree)

      ToolTipManager.sharedInstance().registerComponent(myTree)
      TreeDoubleClickListener(myTree).installOn(myTree)

      initTreeHandlers()

      enableDnD()

      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)

      treeProperty.set(myTree)
      myTree.addMouseListener(object : MouseAdapter() {})
      myTree.addTreeSelectionListener(RestoreSelectionListener())
      // Popup actions come from the model's action group; the place string is decoded.
      PopupHandler.installPopupMenu(tree, binding.model.popupActionGroup,
                                    decodeString(-161085030 - 6872, -161085030 - 10817, 101528893000882L.toInt()))
    }

    // On a repeated call the existing scroll pane gets the current look and feel applied; on the
    // first call the tree is wrapped in a new one.
    myPanel?.let {
      SwingUtilities.updateComponentTreeUI(myPanel)
    } ?: run {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    }
    // myPanel is non-null here because one of the two branches above either found it set or set
    // it.
    return myPanel!!
  }

  override fun dispose() {
    treeProperty.set(null)
    super.dispose()
  }

  /**
   * Binds two shortcuts on the tree: Escape clears the cut marker and reloads the model, and Enter
   * navigates to the selected ids.
   */
  private fun initTreeHandlers() {
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.EDT
      }

      override fun actionPerformed(e: AnActionEvent) {
        // The marker is cleared before invalidation, so the rebuilt nodes are created without it.
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        // Escape is active only while something is marked for cut.
        e.presentation.isEnabled = ThinClientCopyPasteProvider.cutMarker.any()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, getTree())

    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.EDT
      }

      override fun actionPerformed(e: AnActionEvent) {
        binding.navigate(getNavigatableIDs(e), requestFocus = true)
      }

      override fun update(e: AnActionEvent) {
        // Enter is active only when the event yields at least one navigable id.
        e.presentation.isEnabled = getNavigatableIDs(e).any()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ENTER, getTree())
  }

  /**
   * SELECTED_ITEM and VIRTUAL_FILE are set only for a selection of exactly one; VIRTUAL_FILE_ARRAY
   * is null rather than an empty array when no selected node has a file.
   */
  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider
    val selectedNodes = this.selectedNodes
    val selectedVirtualFiles = this.selectedVirtualFiles
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes
    sink[CommonDataKeys.VIRTUAL_FILE] = selectedVirtualFiles.singleOrNull()
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = if (selectedVirtualFiles.isEmpty()) null else selectedVirtualFiles
    sink[OpenInRightSplitActionProvider.DATA_KEY] = object : OpenInRightSplitActionProvider() {
      override fun openInRightSplit(e: AnActionEvent): Boolean {
        binding.navigate(getNavigatableIDs(e), requestFocus = true, isOpenInRightSplit = true )
        return true
      }

      // Opening in a right split is always offered; it navigates with the split flag and reports
      // success.
      override fun canOpenInRightSplit(e: AnActionEvent): Boolean = true
    }
  }

  /**
   * Drag-and-drop is skipped in headless mode or when the model disables it, and it is further
   * gated by a registry flag whose key is decoded.
   */
  override fun enableDnD() {
    if (application.isHeadlessEnvironment) return
    if (!binding.model.dndEnabled) return
    if (Registry.`is`(decodeString(679860090 + 32991, 679860090 + 30640, 139383893768739L.toInt()))) {
      myTree.dragEnabled = true
      val target: DnDTarget = ThinClientDnDTarget(this)
      val source: DnDSource = ThinClientDnDSource(this)
      val dndManager = DnDManager.getInstance()
      dndManager.registerSource(source, myTree)
      dndManager.registerTarget(target, myTree)
    }
  }

  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget = selectInTarget

  /**
   * The restoreExpandedPaths argument is ignored; both overloads do the same reload.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback = updateFromRoot()

  /**
   * Returns REJECTED before createComponent has built the tree; otherwise it invalidates the model
   * and reports DONE at once, without waiting for the reload to finish.
   */
  fun updateFromRoot(): ActionCallback {
    if (myTree == null) return ActionCallback.REJECTED
    myTreeModel.invalidate()
    return ActionCallback.DONE
  }

  /**
   * Visits with allowLoading set to false, so only paths already loaded are collected; it then
   * refreshes all of them without structural changes.
   */
  fun updatePresentationsFromRoot() {
    if (myTree == null) return
    myTreeModel.runOrInvokeLater {
      val all = ArrayList<TreePath>()
      myAsyncTreeModel.accept(TreeVisitor { path -> all.add(path); TreeVisitor.Action.CONTINUE }, false).onSuccess {
        myTreeModel.refresh(all, false)
      }
    }
  }
  /**
   * Only the path found by the visitor is refreshed; a null result means nothing matched, and
   * nothing happens.
   */
  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      myAsyncTreeModel.accept(visitor, allowLoading).onSuccess { path ->
        path?.let {
          myTreeModel.refresh(listOf(path), structure)
        }
      }
    }
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  /**
   * Only a ThinClientProjectViewNode with a non-null id is looked up by id; anything else yields a
   * cancelled promise, which goes to the error branch. There, a null file rejects the callback and
   * a non-null file retries through selectInTarget.
   */
  override fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean) : ActionCallback {
    val cb = ActionCallback()
    val promise = (element as? ThinClientProjectViewNode)?.id?.let { id ->
      select(id, requestFocus)
    } ?: Promises.cancelledPromise()
    promise.onSuccess { cb.setDone() }.onError {
      if (file == null) {
        cb.setRejected()
      } else {
        selectInTarget.selectIn(myProject, file, requestFocus).onSuccess { cb.setDone() }.onError { cb.setRejected() }
      }
    }
    return cb
  }

  /**
   * Builds a visitor that matches the id against the binding's model; the debug message is
   * assembled only when debug logging is enabled.
   */
  fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
    val visitor = ThinClientTreeVisitor(binding.model, id)
    if (LOG.isDebugEnabled){ LOG.debug("${decodeString(881707890 + 60863, 881838960 - 55846, 125184530013015L.toInt())}$id${decodeString(881707890 + 60862, 881707890 + 46502, 125184530013015L.toInt())}$requestFocus") }
    return select(visitor, requestFocus)
  }

  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> {
    // promiseMakeVisible expands down to the match. On success the path is selected and focus is
    // requested when asked; a null path leaves the selection unchanged but still completes the
    // returned promise.
    val promise = TreeUtil.promiseMakeVisible(tree, visitor)
    return promise.onSuccess { treePath: TreePath? ->
      if (treePath != null) {
        TreeUtil.selectPath(tree, treePath)
        if (requestFocus) {
          tree.requestFocus()
        }
      }
    }
  }

  /**
   * The base class selection, filtered to AbstractTreeNode instances.
   */
  private val selectedNodes: Array<AbstractTreeNode<*>>
    get() = super.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()

  /**
   * Only ThinClientProjectViewNode entries with a non-null virtualFile contribute, so the result
   * can be shorter than the selection.
   */
  private val selectedVirtualFiles: Array<VirtualFile>
    get() {
      val nodes = selectedNodes
      val files = ArrayList<VirtualFile>()
      for (node in nodes) {
        if (node is ThinClientProjectViewNode)
          node.virtualFile?.let { files.add(it) }
      }
      return files.toTypedArray()
    }

  companion object {
    // per-position masks used while unpacking the encoded string table
    private val chunkMasks = intArrayOf(71, 27, 48, 40, 2, 74, 98)

    // key offsets chosen by the first character of an encoded string
    private val keyOffsets = intArrayOf(
      160, 198, 78, 239, 76, 161, 26, 220, 90, 3, 188, 225, 217, 105, 91, 208,
      215, 201, 32, 174, 139, 255, 120, 116, 143, 104, 43, 68, 74, 144, 127, 34,
      117, 9, 23, 15, 114, 189, 157, 6, 138, 167, 221, 137, 185, 112, 46, 216,
      82, 22, 183, 168, 44, 19, 108, 51, 53, 36, 103, 101, 59, 29, 5, 12,
      243, 213, 41, 191, 142, 2, 107, 7, 119, 56, 209, 35, 123, 31, 248, 148,
      190, 237, 55, 149, 77, 93, 131, 163, 125, 254, 253, 115, 0, 95, 251, 80,
      177, 202, 211, 178, 40, 128, 158, 219, 226, 134, 45, 96, 135, 246, 176, 109,
      21, 37, 244, 28, 179, 106, 166, 99, 192, 172, 57, 222, 25, 86, 233, 58,
      126, 1, 165, 18, 129, 121, 145, 64, 97, 147, 151, 164, 171, 71, 17, 65,
      27, 152, 61, 63, 48, 14, 235, 250, 85, 83, 10, 155, 66, 141, 118, 133,
      247, 79, 197, 153, 240, 228, 186, 24, 110, 156, 47, 207, 62, 230, 38, 102,
      13, 16, 30, 173, 70, 39, 194, 73, 162, 52, 50, 238, 227, 242, 146, 11,
      84, 195, 212, 20, 218, 199, 8, 54, 229, 75, 193, 111, 159, 232, 33, 170,
      236, 124, 175, 4, 203, 241, 49, 182, 72, 69, 205, 196, 204, 98, 150, 92,
      89, 136, 249, 245, 113, 81, 130, 200, 100, 231, 234, 67, 169, 42, 87, 88,
      187, 223, 180, 252, 94, 206, 60, 140, 210, 224, 154, 122, 181, 184, 132, 214
    )

    /**
     * encodedStrings is filled once in init; decodedStrings caches each entry the first time
     * decodeString asks for it.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    /**
     * Splits each buffer into chunks. Every character is XORed with the buffer mask XORed with
     * chunkMasks at its position mod 7, and after a chunk the next character gives the next
     * chunk's length. When the first buffer runs out, a second pass uses mask 38 and a first chunk
     * length of 4, and lastPart stops the loop after it. A 26th string would overflow the 25
     * slots.
     */
    init {
      val strings = arrayOfNulls<String>(25)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 7
      var position = -1
      var mask = 112
      var lastPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (mask xor chunkMasks[j % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          // the character after a chunk holds the length of the next one
          chunkLength = data[position].code
          continue
        }
        if (lastPart) break
        data = ""
        dataLength = data.length
        chunkLength = 4
        position = -1
        mask = 38
        lastPart = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(25)
    }

    private fun decodeString(indexPart: Int, keyPart: Int, seed: Int): String {
      // The low 16 bits of indexPart XOR seed XOR a fixed constant select the table slot.
      val index = (indexPart xor seed xor 0xffffe274.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The offset is looked up by the low byte of the first encoded character.
        val offset = keyOffsets[chars[0].code and 0xff]
        val key = keyPart xor seed
        // Even positions start from the key's low byte and odd positions from its second byte,
        // each minus the offset and wrapped into 0..255; for example a byte of 10 with an offset
        // of 20 gives -10, then 246.
        var evenKey = (key and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((key and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and XORs in the character just decoded, so each key
            // depends on the previous decoded character of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

}
/**
 * File-level logger, used here only for the debug message in select(id).
 */
private val LOG = com.intellij.openapi.diagnostic.logger<ThinClientProjectViewPane>()
