/*
 * Loads the configurables once, at construction, keying each one by its searchable id or else by
 * its class name. From them it builds the page descriptions and one root group that lists every
 * key. getConfigurable looks pages up by that same key.
 */
package com.jetbrains.rdserver.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.ConfigurableExtensionPointUtil
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ConfigurableGroupInfo
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.rd.platform.getOrCreateRdProjectId

/** The settings pages of the back end (of [project], or the application's), by id. */
internal class BackendConfigurablesStorage(project: Project?) {
  /**
   * associateBy keeps only the last entry for a key: two non-searchable configurables of the same
   * class leave just the later one.
   */
  private val configurables: Map<String, Configurable> =
    ConfigurableExtensionPointUtil.getConfigurables(project).associateBy { (it as? SearchableConfigurable)?.id ?: it.javaClass.name }

  /**
   * parentId is null unless the configurable is hierarchical, and weight is 0 unless it is
   * Weighted.
   */
  val configurablesInfos: List<ConfigurableInfo> = configurables.map { (id, c) ->
    ConfigurableInfo(id, c.displayName, parentId = (c as? HierarchicalConfigurable)?.parentId, weight = (c as? Weighted)?.weight ?: 0,
                     projectId = project?.getOrCreateRdProjectId(), className = c.javaClass.name,
                     isTopComponentProvider = c.asTopComponentProvider() != null)
  }

  /**
   * A single group with id root and an empty name holds all keys in map order.
   */
  val groupInfos: List<ConfigurableGroupInfo> = listOf(ConfigurableGroupInfo("root", "", configurables.keys.toList()))

  fun getConfigurable(id: String): Configurable? = configurables[id]
}

/**
 * Null when the configurable does not provide a top component.
 */
internal fun Configurable.asTopComponentProvider(): Configurable.TopComponentProvider? = this as? Configurable.TopComponentProvider
