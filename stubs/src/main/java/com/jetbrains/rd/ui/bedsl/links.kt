// Stand-in for the IDE host's UI DSL: links and buttons that run an action when pressed.
package com.jetbrains.rd.ui.bedsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.rd.util.lifetime.Lifetime

fun link(text: String, lifetime: Lifetime, action: () -> Unit): BeLink =
  BeLink().also { link -> link.text.set(text); link.clicked.advise(lifetime) { action() } }

fun button(text: String, lifetime: Lifetime, action: () -> Unit): BeControl = link(text, lifetime, action)
