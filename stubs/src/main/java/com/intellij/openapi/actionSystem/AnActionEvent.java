// Stand-in for the IDE host: an action's event: where it happened, its presentation and project.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final String place;
  private final Presentation presentation;
  private final Project project;

  public AnActionEvent(String place, Presentation presentation, Project project) {
    this.place = place;
    this.presentation = presentation;
    this.project = project;
  }

  public String getPlace() {
    return place;
  }

  public Presentation getPresentation() {
    return presentation;
  }

  public Project getProject() {
    return project;
  }
}
