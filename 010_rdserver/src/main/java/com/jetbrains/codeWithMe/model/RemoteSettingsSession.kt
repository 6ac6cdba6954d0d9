/*
 * Describes a remote settings session: the infos of its pages and groups, signals to apply or
 * cancel, two boolean lifecycle flags that start false, and one page model per configurable id.
 */
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

/**
 * A null projectId is a valid key of its own, distinct from every project id.
 */
data class RemoteSettingsSessionKey(val projectId: String?)

data class ConfigurableInfo(
  val id: String,
  val displayName: String,
  val description: String? = null,
  val parentId: String? = null,
  val children: List<ConfigurableChild>? = null,
  val weight: Int = 0,
  val projectId: RdProjectId? = null,
  val className: String = "",
  val isTopComponentProvider: Boolean = false,
)

data class ConfigurableChild(val id: String, val displayName: String)

/**
 * configurableIds refers to ConfigurableInfo ids.
 */
data class ConfigurableGroupInfo(val id: String, val displayName: String, val configurableIds: List<String>)

class RemoteSettingsSession(val configurablesInfos: List<ConfigurableInfo>, val groupInfos: List<ConfigurableGroupInfo>) {
  val canBeDisposed = Property(false)
  val plannedToDispose = Property(false)
  val apply = Signal<Unit>()
  val cancel = Signal<Unit>()
  val configurablesModels = ViewableMap<String, ConfigurableModel>()
}
