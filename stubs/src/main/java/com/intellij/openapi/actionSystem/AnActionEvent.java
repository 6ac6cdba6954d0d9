// Stand-in for the IDE host: an action's event: where it happened, its data, its presentation and project.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final String place;
  private final Presentation presentation;
  private final Project project;
  private final DataContext dataContext;

  public AnActionEvent(String place, Presentation presentation, Project project) {
    this.place = place;
    this.presentation = presentation;
    this.project = project;
    this.dataContext = DataContext.EMPTY_CONTEXT;
  }

  public AnActionEvent(DataContext dataContext, Presentation presentation, String place) {
    this.place = place;
    this.presentation = presentation;
    this.project = dataContext.getData(CommonDataKeys.PROJECT);
    this.dataContext = dataContext;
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

  public DataContext getDataContext() {
    return dataContext;
  }

  private java.awt.event.InputEvent inputEvent;

  /**
   * The uiKind argument is dropped here, while the platform's event keeps it.
   */
  public static AnActionEvent createEvent(DataContext dataContext, Presentation presentation, String place, ActionUiKind uiKind, java.awt.event.InputEvent inputEvent) {
    AnActionEvent event = new AnActionEvent(dataContext, presentation, place);
    event.inputEvent = inputEvent;
    return event;
  }

  public java.awt.event.InputEvent getInputEvent() {
    return inputEvent;
  }

  public ActionManager getActionManager() {
    return ActionManager.getInstance();
  }
}
