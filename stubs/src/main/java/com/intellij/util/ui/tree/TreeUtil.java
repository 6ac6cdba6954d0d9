// Stand-in for the IDE host: tree helpers.
package com.intellij.util.ui.tree;

import com.intellij.ui.tree.TreeVisitor;
import com.intellij.ui.tree.TreeWalk;
import org.jetbrains.concurrency.Promise;
import org.jetbrains.concurrency.Promises;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public final class TreeUtil {
  /**
   * Empty here; the IDE's version registers the tree's keyboard navigation actions.
   */
  public static void installActions(JTree tree) {
  }

  public static Promise<TreePath> promiseMakeVisible(JTree tree, TreeVisitor visitor) {
    TreePath path = TreeWalk.find(tree.getModel(), visitor);
    if (path == null) return Promises.cancelledPromise();
    tree.makeVisible(path);
    return Promises.resolvedPromise(path);
  }

  public static void selectPath(JTree tree, TreePath path) {
    tree.setSelectionPath(path);
  }
}
