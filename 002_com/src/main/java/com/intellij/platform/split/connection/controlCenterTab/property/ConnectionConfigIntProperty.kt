/*
 * An integer setting stored as text, starting from the default's string form; each change passes
 * the raw text to handler.
 */
package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime

class ConnectionConfigIntProperty(name: String, defaultValue: Int, val suffix: String) :
  ConnectionConfigProperty<String>(name, defaultValue.toString()) {
  override fun subscribeOnChange(lifetime: Lifetime, handler: (String) -> Unit) {
    value.change.advise(lifetime, handler)
  }
}
