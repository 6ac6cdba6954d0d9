/*
 * Holds the shared state of one settings page: payload-less signals for apply, reset and a
 * modification check, a boolean property for whether the page is modified, and optional content
 * and top-area models. The content is either a control tree or an explicit empty marker. The top
 * area pairs an optional controller model with an optional control.
 */
package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

/**
 * When no id is given, configurableId is the empty string.
 */
class ConfigurableModel(val configurableId: String = "") {
  val apply = Signal<Unit>()
  val reset = Signal<Unit>()
  val checkIsModified = Signal<Unit>()
  val isModified = Property(false)
  val contentComponent = Property<ConfigurableComponent?>(null)
  val topComponentModel = Property<TopComponentModel?>(null)
}

class ConfigurableComponent {
  val content = OptProperty<ConfigurableComponentContent>()
}

abstract class ConfigurableComponentContent

class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent()

class EmptyConfigurableComponentContent : ConfigurableComponentContent()

class TopComponentModel {
  val topComponentControllerModel = OptProperty<TopComponentControllerModel>()
  val topComponent = OptProperty<BeControl>()
}

class TopComponentControllerModel {
  val leftComponent = Property<BeControl?>(null)
  val showProgress = Property(false)
  val showProject = Property(false)
}
