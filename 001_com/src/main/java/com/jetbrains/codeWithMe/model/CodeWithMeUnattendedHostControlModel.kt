package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property
import java.util.WeakHashMap

/** What a client asks of an unattended host and tells it: may a project close, is a plug-in on, the client's licence. */
class CodeWithMeUnattendedHostControlModel {
  val canCloseProject = RdCall<Unit, Boolean>()
  val isPluginEnabled = RdCall<String, Boolean>()
  /**
   * Null until the licence text is set.
   */
  val licensingFacadeJson = Property<String?>(null)
}

/**
 * Keys are weak, so an entry goes once nothing else holds its protocol. WeakHashMap is not
 * thread-safe, hence the lock.
 */
private val models = WeakHashMap<IProtocol, CodeWithMeUnattendedHostControlModel>()

val IProtocol.codeWithMeUnattendedHostControlModel: CodeWithMeUnattendedHostControlModel
  get() = synchronized(models) { models.getOrPut(this) { CodeWithMeUnattendedHostControlModel() } }
