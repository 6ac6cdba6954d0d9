package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import java.util.WeakHashMap

/** Opens quick documentation for an editor offset. */
class SessionRequest(val textControlId: TextControlId, val offset: Int)

/** Documentation of one element as the back end renders it. */
class QuickDocElementInfo(val locationText: String?, val locationIcon: IconModel?, val descriptionHtml: String?)

/** One open quick documentation; links are followed inside it. */
class QuickDocSession(val initialInfo: QuickDocElementInfo?) {
  val fetchInfoByLink = RdCall<String, QuickDocElementInfo?>()
}

class QuickDocHostModel {
  val startQuickDocSession = RdCall<SessionRequest, QuickDocSession?>()
}

/**
 * Keys are weak, so an entry goes once nothing else holds its solution. WeakHashMap is not
 * thread-safe, hence the lock.
 */
private val quickDocHostModels = WeakHashMap<Solution, QuickDocHostModel>()

val Solution.quickDocHostModel: QuickDocHostModel
  get() = synchronized(quickDocHostModels) { quickDocHostModels.getOrPut(this) { QuickDocHostModel() } }
