// Stand-in for the IDE host: how a target is shown.
package com.intellij.platform.backend.presentation

import com.intellij.openapi.editor.markup.TextAttributes
import java.awt.Color
import javax.swing.Icon

interface TargetPresentation {
  val presentableText: String
  val locationText: String?
  val locationIcon: Icon?
  val icon: Icon?
  val containerText: String?
  val containerTextAttributes: TextAttributes?
  val backgroundColor: Color?
  val presentableTextAttributes: TextAttributes?
}
