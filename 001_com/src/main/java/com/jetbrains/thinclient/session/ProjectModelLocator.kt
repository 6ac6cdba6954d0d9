/*
 * Hands out one ProjectModel per project, made on the first getModel call and reused after that;
 * keys are held weakly, so an entry does not keep its project alive.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.CodeWithMeDiagnosticsModel
import java.util.Collections
import java.util.WeakHashMap

/** Finds the protocol models of a project. */
object ProjectModelLocator {
  class ProjectModel {
    internal val diagnostics = CodeWithMeDiagnosticsModel()
  }

  private val models = Collections.synchronizedMap(WeakHashMap<Project, ProjectModel>())

  fun getModel(project: Project): ProjectModel = models.getOrPut(project) { ProjectModel() }
}
