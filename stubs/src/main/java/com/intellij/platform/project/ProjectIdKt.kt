// Stand-in for the IDE host: the serializable id of a project.
@file:JvmName("ProjectIdKt")
package com.intellij.platform.project

import com.intellij.openapi.project.Project

fun Project.projectId(): ProjectId = ProjectId(toString())
