// Stand-in for the IDE host: gaps between UI DSL components.
package com.intellij.ui.dsl.builder

open class IntelliJSpacingConfiguration {
  open val verticalComponentGap: Int = 6
}
