// Stand-in for the remote-protocol framework: ProjectIds.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rd.ide.model.RdProjectId

val Project.rdProjectId: String get() = basePath ?: ""

@JvmName("rdProjectIdOf")
fun Project.getRdProjectId(): String = rdProjectId

fun Project.getOrCreateRdProjectId(): RdProjectId = RdProjectId(rdProjectId)

/** The open project that the clients know under this id, if any. */
fun RdProjectId.toProject(): Project? = ProjectManager.getInstance().openProjects.firstOrNull { it.rdProjectId == value }
