// Stand-in for the IDE host's protocol layer: a property view mapped into a property for the UI.
package com.intellij.openapi.rd

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

fun <T, R> IPropertyView<T>.mapIntoUiProperty(lifetime: Lifetime, map: (T) -> R): IPropertyView<R> =
  Property(map(value)).also { target -> advise(lifetime) { target.set(map(it)) } }
