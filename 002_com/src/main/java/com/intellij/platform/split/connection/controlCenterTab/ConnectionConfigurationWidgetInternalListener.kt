/*
 * A message-bus listener told when the widget's boolean state changes; subscribe to it through
 * TOPIC.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.util.messages.Topic

interface ConnectionConfigurationWidgetInternalListener {
  fun onStateChanged(state: Boolean)

  companion object {
    @JvmField
    val TOPIC: Topic<ConnectionConfigurationWidgetInternalListener> = Topic(ConnectionConfigurationWidgetInternalListener::class.java)
  }
}
