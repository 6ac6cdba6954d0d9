/*
 * Publishes the project view selection to backend actions, reading the client session and
 * selection from the snapshot and filling the sink with an IDE view, clipboard and delete
 * providers, selected items, and lazily computed files, PSI elements, modules and module contexts.
 * Selected nodes are narrowed to ProjectViewNode once, while their file system items are
 * recomputed by a local helper each time a value is requested. An empty selection turns into null,
 * so the keys derived from nodes get null rather than empty arrays. Clipboard and delete providers
 * are handed out only when the session has file write access.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.CopyPasteDelegator
import com.intellij.ide.DeleteProvider
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.projectView.impl.ProjectRootsUtil
import com.intellij.ide.projectView.impl.moduleContext
import com.intellij.ide.projectView.impl.moduleContexts
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.ModuleGrouper
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.module.UnloadedModuleDescription
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ui.configuration.actions.ModuleDeleteProvider
import com.intellij.pom.Navigatable
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.util.PsiUtilCore
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.BackendIdeView
import javax.swing.JPanel

class BackendProjectViewDataProvider : BackendActionDataProvider {
  override fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot) {
    // Without a session or a selection, nothing at all is put into the sink.
    val session = snapshot[BackendDataKeys.PROJECT_SESSION] ?: return
    val selection = snapshot[BackendDataKeys.PROJECT_VIEW_SELECTION] ?: return
    val nodes = selection.getNodes(session).filterIsInstance<ProjectViewNode<*>>().takeIf { it.isNotEmpty() }

    // Returns null both for a missing selection and when no node resolves to a file system item,
    // never an empty list.
    fun psiItems(nodes: List<ProjectViewNode<*>>?): List<PsiFileSystemItem>? {
      if (nodes == null) return null
      return nodes.mapNotNull { findPsiFileSystemItem(it) }.takeIf { it.isNotEmpty() }
    }

    val project = session.project
    // The panel is a throwaway, and the copied or cut elements come from the current selection
    // through the overridden getter.
    val delegator = object : CopyPasteDelegator(project, JPanel()) {
      override fun getSelectedElements(dataContext: DataContext): Array<PsiFileSystemItem> = psiItems(nodes)?.toTypedArray() ?: arrayOf()
    }
    // The lambda lets the view resolve the selected items each time it asks for them.
    sink[LangDataKeys.IDE_VIEW] = BackendIdeView { psiItems(nodes) }
    sink[PlatformDataKeys.COPY_PROVIDER] = withCheckingPermissions(session) { delegator.copyProvider }
    sink[PlatformDataKeys.CUT_PROVIDER] = withCheckingPermissions(session) { delegator.cutProvider }
    sink[PlatformDataKeys.PASTE_PROVIDER] = withCheckingPermissions(session) { delegator.pasteProvider }
    // The explicit type argument lets the two branches, which are different provider types, share
    // one result type.
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = withCheckingPermissions<DeleteProvider>(session) {
      val items = psiItems(nodes).orEmpty()
      val contexts = moduleContexts(session.project, items.toTypedArray())
      val unloaded = getUnloadedModules(session.project, items)
      // Module roots are deleted as modules, everything else as plain elements
      if (contexts.isNotEmpty() || unloaded.isNotEmpty()) ModuleDeleteProvider.getInstance()
      else BackendProjectViewDeleteElementProvider
    }
    // This is null when zero nodes or more than one node are selected.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = nodes?.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = nodes?.toTypedArray()

    sink.lazy(CommonDataKeys.NAVIGATABLE_ARRAY) {
      nodes?.toTypedArray() as Array<Navigatable>?
    }

    sink.lazy(PlatformDataKeys.VIRTUAL_FILE_ARRAY) {
      psiItems(nodes)?.map { it.virtualFile }?.toTypedArray()
    }

    sink.lazy(CommonDataKeys.VIRTUAL_FILE) {
      psiItems(nodes)?.firstOrNull()?.virtualFile
    }

    sink.lazy(LangDataKeys.PSI_ELEMENT_ARRAY) {
      if (nodes == null) return@lazy null
      // Nodes whose values are not PSI elements are dropped, so this can be an empty array rather
      // than null.
      nodes.mapNotNull { it.value as? PsiElement }.toTypedArray()
    }

    sink.lazy(LangDataKeys.PSI_ELEMENT) {
      if (nodes == null) return@lazy null
      nodes.firstNotNullOfOrNull { it.value as? PsiElement }
    }

    // Prefers the first selected directory; otherwise uses the directory of the first file that
    // has one, so selecting a file in src together with a test directory gives test.
    sink.lazy(LangDataKeys.PASTE_TARGET_PSI_ELEMENT) {
      val items = psiItems(nodes) ?: return@lazy null
      items.filterIsInstance<PsiDirectory>().firstOrNull()
      ?: items.firstNotNullOfOrNull { (it as? PsiFile)?.containingDirectory }
    }

    sink.lazy(PlatformCoreDataKeys.MODULE) {
      val items = psiItems(nodes) ?: return@lazy null
      // Items with no module are ignored, so the result is a module only when the others all
      // agree; files from two modules give null.
      items.mapNotNull { ModuleUtilCore.findModuleForPsiElement(it) }.distinct().singleOrNull()
    }

    sink.lazy(LangDataKeys.MODULE_CONTEXT) {
      if (nodes == null) return@lazy null
      // A module context is offered only for exactly one selected node.
      nodes.singleOrNull()?.let { moduleContext(session.project, it.value) }
    }

    sink.lazy(LangDataKeys.MODULE_CONTEXT_ARRAY) {
      // A missing selection becomes an empty array, so this key yields an empty array rather than
      // null.
      val elements = if (nodes != null) nodes.mapNotNull { it.value }.toTypedArray() else arrayOf()
      moduleContexts(session.project, elements).toTypedArray()
    }

    // Ignores the selection and builds one group per module, keyed by its module file path.
    sink.lazy(ModuleGroup.ARRAY_DATA_KEY) {
      val grouper = ModuleGrouper.instanceFor(session.project)
      grouper.allModules
        .map { ModuleGroup(listOf(it.moduleFilePath)) }
        .toTypedArray()
    }
  }

  // Yields the getter's value only when the client is allowed to write files
  private fun <T> withCheckingPermissions(session: ClientProjectSession, getter: () -> T?): T? {
    val permissionManager = ClientPermissionManager.getInstance(session)
    // Returning early means the getter, and so the provider it builds, is never evaluated when
    // access is denied.
    if (!permissionManager.hasFileWriteAccess()) return null
    return getter()
  }

  /**
   * Only selected directories are checked as content roots of unloaded modules, and names without
   * a description are dropped.
   */
  private fun getUnloadedModules(project: Project, psiItems: List<PsiFileSystemItem>): List<UnloadedModuleDescription> =
      psiItems
        .filterIsInstance<PsiDirectory>()
        .mapNotNull {
          ProjectRootsUtil.findUnloadedModuleByContentRoot(it.virtualFile, project)?.let { moduleName ->
            ModuleManager.getInstance(project).getUnloadedModuleDescription(moduleName)
          }
        }

  /**
   * Tries the node value as a file system item, then the containing file of a PSI value, then a
   * lookup of the node's virtual file.
   */
  private fun findPsiFileSystemItem(node: AbstractTreeNode<*>): PsiFileSystemItem? {
    val item = node.value as? PsiFileSystemItem
    if (item != null) return item
    val element = node.value as? PsiElement
      ?: return (node as? ProjectViewNode<*>)?.let { it.virtualFile?.let { file -> PsiUtilCore.findFileSystemItem(it.project, file) } }
    return element.containingFile
  }
}
