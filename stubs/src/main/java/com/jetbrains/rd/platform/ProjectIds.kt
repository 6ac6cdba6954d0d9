// Stand-in for the remote-protocol framework: ProjectIds.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project

val Project.rdProjectId: String get() = basePath ?: ""

@JvmName("rdProjectIdOf")
fun Project.getRdProjectId(): String = rdProjectId
