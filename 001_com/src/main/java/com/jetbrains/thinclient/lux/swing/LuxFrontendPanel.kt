package com.jetbrains.thinclient.lux.swing

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JPanel
import kotlinx.coroutines.Dispatchers

/** Shows a host component, whose panel on the host is [model], drawn by the host's draw operations. */
class LuxFrontendPanel(private val model: LxPanel) : JPanel() {
  private val rendererListeners = CopyOnWriteArrayList<LuxRendererListener>()
  private val repaintCallbacks = CopyOnWriteArrayList<() -> Unit>()

  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    if (lifetime.onTerminationIfAlive { rendererListeners.remove(listener) }) rendererListeners.add(listener)
  }

  /** Asks the host to draw the whole component again; [afterRepaint] runs when its operations are applied. */
  fun forceHostToRepaint(afterRepaint: () -> Unit) {
    repaintCallbacks.add(afterRepaint)
    Lifetime.Eternal.launch(Dispatchers.Unconfined) { model.requestRepaint.startSuspending(Unit) }
  }

  /** Applies one batch of the host's draw operations. */
  fun applyDrawOperations(operations: List<LxDrawOperation>) {
    for (operation in operations) {
      rendererListeners.forEach { it.afterDrawOperationAppliedOnBuffer(operation) }
    }
    val callbacks = repaintCallbacks.toList()
    repaintCallbacks.removeAll(callbacks)
    callbacks.forEach { it() }
    repaint()
  }
}
