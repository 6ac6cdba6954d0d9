// Stand-in for the IDE host's UI DSL: control builders and their modifiers.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeScrollbarPolicy
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView

private class DslControl : BeControl()

fun verticalGrid(name: String, content: SpanGridBuilder.() -> Unit): BeControl = DslControl().also { SpanGridBuilder().content() }

fun scrollablePanel(scrollbarPolicy: BeScrollbarPolicy, content: () -> BeControl): BeControl = DslControl().also { content() }

fun label(text: IPropertyView<String>, lifetime: Lifetime): BeControl = BeLabel(false).also { label -> text.advise(lifetime) { label.text.set(it) } }

/**
 * Gives a blank control that neither shows the text nor binds the property; the DSL's checkbox
 * does both.
 */
fun checkbox(text: String, property: IProperty<Boolean>, lifetime: Lifetime): BeControl = DslControl()

fun textBox(property: IProperty<String>, lifetime: Lifetime): BeControl = DslControl()

fun <T> combobox(property: IProperty<T>, lifetime: Lifetime, values: List<T>, render: (T) -> BeControl): BeControl = DslControl()

fun <T : BeControl> T.withMargin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0): T = this

fun <T : BeControl> T.withCustomTextStyle(style: BeFontStyle): T = this

fun <T : BeControl> T.withValidationRule(lifetime: Lifetime, rule: (String) -> ValidationCheckResult): T = this
