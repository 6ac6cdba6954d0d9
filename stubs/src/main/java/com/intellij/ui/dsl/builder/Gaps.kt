// Stand-in for the IDE host: the UI DSL's gaps and alignments.
package com.intellij.ui.dsl.builder

enum class RightGap { SMALL, COLUMNS }

enum class TopGap { SMALL, MEDIUM }

enum class AlignX { LEFT, FILL }
