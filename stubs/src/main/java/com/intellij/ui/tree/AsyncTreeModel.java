// Stand-in for the IDE host: a tree model that loads its children in the background (here: at once).
package com.intellij.ui.tree;

import com.intellij.openapi.Disposable;
import org.jetbrains.concurrency.Promise;
import org.jetbrains.concurrency.Promises;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class AsyncTreeModel implements TreeModel {
  private final TreeModel model;

  public AsyncTreeModel(TreeModel model, boolean showLoadingNode, Disposable parent) {
    this.model = model;
  }

  /**
   * Resolved at once by a synchronous walk of the wrapped model; the real model may load nodes in
   * the background first.
   */
  public Promise<TreePath> accept(TreeVisitor visitor, boolean allowLoading) {
    return Promises.resolvedPromise(TreeWalk.find(model, visitor));
  }

  @Override public Object getRoot() { return model.getRoot(); }
  @Override public Object getChild(Object parent, int index) { return model.getChild(parent, index); }
  @Override public int getChildCount(Object parent) { return model.getChildCount(parent); }
  @Override public boolean isLeaf(Object node) { return model.isLeaf(node); }
  @Override public void valueForPathChanged(TreePath path, Object newValue) { model.valueForPathChanged(path, newValue); }
  @Override public int getIndexOfChild(Object parent, Object child) { return model.getIndexOfChild(parent, child); }
  @Override public void addTreeModelListener(TreeModelListener l) { model.addTreeModelListener(l); }
  @Override public void removeTreeModelListener(TreeModelListener l) { model.removeTreeModelListener(l); }
}
