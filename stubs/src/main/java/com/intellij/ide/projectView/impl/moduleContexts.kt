// Stand-in for the IDE host: the modules that project view elements stand for.
package com.intellij.ide.projectView.impl

import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project

/**
 * Only a Module itself gives a module here; the IDE also finds the module of other elements.
 */
fun moduleContext(project: Project, element: Any?): Module? = element as? Module

fun moduleContexts(project: Project, elements: Array<out Any?>): List<Module> = elements.mapNotNull { moduleContext(project, it) }
