package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.ViewableMap
import java.util.WeakHashMap

/** Settings pages the back end publishes to a client, one session per project (or none). */
class RemoteSettingsModel {
  val remoteSettingsSessions = ViewableMap<RemoteSettingsSessionKey, RemoteSettingsSession>()
}

/**
 * Weak keys let a model go once its protocol is unreachable. WeakHashMap is not thread-safe, hence
 * the lock below.
 */
private val models = WeakHashMap<IProtocol, RemoteSettingsModel>()

val IProtocol.remoteSettingsModel: RemoteSettingsModel
  get() = synchronized(models) { models.getOrPut(this) { RemoteSettingsModel() } }
