// Stand-in for the IDE host: the serializable id of a project.
package com.intellij.platform.project

data class ProjectId(val serializedValue: String)
