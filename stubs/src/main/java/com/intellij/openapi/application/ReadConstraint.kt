// Stand-in for the IDE host: ReadConstraint.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project

interface ReadConstraint {
  companion object {
    fun withDocumentsCommitted(project: Project): ReadConstraint = object : ReadConstraint {}
  }
}
