// Stand-in for the IDE host: a node of a tree view holding a value.
package com.intellij.ide.util.treeView;

import com.intellij.openapi.project.Project;
import com.intellij.pom.Navigatable;

public abstract class AbstractTreeNode<T> implements Navigatable {
  private final Project project;
  private final T value;

  protected AbstractTreeNode(Project project, T value) {
    this.project = project;
    this.value = value;
  }

  public T getValue() {
    return value;
  }

  public Project getProject() {
    return project;
  }

  @Override
  public void navigate(boolean requestFocus) {
  }
}
