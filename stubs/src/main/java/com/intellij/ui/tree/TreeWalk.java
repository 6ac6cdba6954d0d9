// Stand-in for the IDE host: walks a tree model depth-first with a visitor; gives the path it stopped at.
package com.intellij.ui.tree;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public final class TreeWalk {
  public static TreePath find(TreeModel model, TreeVisitor visitor) {
    Object root = model.getRoot();
    return root == null ? null : visit(model, new TreePath(root), visitor);
  }

  private static TreePath visit(TreeModel model, TreePath path, TreeVisitor visitor) {
    TreeVisitor.Action action = visitor.visit(path);
    if (action == TreeVisitor.Action.INTERRUPT) return path;
    // SKIP_SIBLINGS acts as CONTINUE here, unlike the IDE.
    if (action == TreeVisitor.Action.SKIP_CHILDREN) return null;
    Object node = path.getLastPathComponent();
    for (int i = 0; i < model.getChildCount(node); i++) {
      TreePath found = visit(model, path.pathByAddingChild(model.getChild(node, i)), visitor);
      if (found != null) return found;
    }
    return null;
  }
}
