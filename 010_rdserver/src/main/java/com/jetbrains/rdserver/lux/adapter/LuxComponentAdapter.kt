/*
 * Mirrors a host AWT window onto a client-side panel model and keeps position, size, visibility,
 * cursor, graphics configuration and input in step between them. Model changes subscribed in init
 * are applied to the window by the receive* methods, while the send* methods and setVisible write
 * window state back into model properties. The shared reenterLock flag keeps each direction from
 * echoing the other. Drawing needs a graphics adapter, which bindTo obtains from a host connection
 * and which lives until unbind or until the adapter's own lifetime or the connection's ends. Log
 * text comes from an encoded table in the companion that is decoded on first use and cached per
 * index.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE") // the JDK-internal AWT accessors are used as the host uses them
package com.jetbrains.rdserver.lux.adapter

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.platform.impl.toolkit.IdeGraphicsEnvironment
import com.intellij.platform.impl.toolkit.IdeKeyboardFocusManagerPeer
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.util.ui.ImageUtil
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.platform.codeWithMe.lux.fromLxInt
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.ui.bindable.views.listControl.utils.pathToRoot
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.intersect
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import com.jetbrains.rdserver.lux.local.LuxBackendLocalBindingManager
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.lux.util.UnattendedHostEventHelper
import com.jetbrains.rdserver.lux.util.fromModel
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Image
import java.awt.KeyboardFocusManager
import java.awt.Point
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.ComponentEvent
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import java.awt.image.ColorModel
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.util.function.Consumer
import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities
import sun.awt.AWTAccessor

/**
 * Abstract base with a protected constructor; subclasses can override runWithKeyEventCatching,
 * receiveSize and sendSizeToClientIfNeeded to change how events and sizes are handled.
 */
abstract class LuxComponentAdapter
protected constructor(
        outerLifetime: Lifetime,
        protected val model: LxPanel,
        val window: Window) {
  protected val logger = Logger.getInstance(LuxComponentAdapter::class.java)
  // Its name is a decoded prefix plus the class name; when its trace level is enabled, several
  // methods log a fresh Throwable so the calling stack is recorded.
  protected val paranoidLogger = Logger.getInstance(
    decode(-1232189070 + 18878, 1232189070 - 41740, 124933240864280L.toInt()) + LuxComponentAdapter::class.java.name)
  // Callbacks deferred by runOrQueueAfterLayout while isInLayout is set; notifyLayoutFinish runs
  // them in insertion order and then empties the list.
  private val afterLayoutActions = ArrayList<() -> Unit>()
  // set while a change is being applied, to skip re-entrant updates
  internal var reenterLock = false
  // Nested in outerLifetime, so ending the outer lifetime also ends every subscription, the
  // disposable and the host registration tied to this one.
  val lifetime = outerLifetime.createNested()
  // Non-null only while a binding is active; unbind terminates it, and the closing block in bindTo
  // resets it to null.
  private var bindingLifetime: LifetimeDefinition? = null
  val disposable = lifetime.createNestedDisposable()
  // Whether this is non-null is exactly what isBound reports, so every drawing call degrades to a
  // no-op or a placeholder image while it is null.
  private var graphicsAdapter: LuxGraphicsAdapter? = null
  // The most recent dispatched mouse press; receiveEvent hands it to the converter for drag events
  // only.
  private var lastMousePressedEvent: MouseEvent? = null
  // Set between notifyLayoutStarts and notifyLayoutFinish; while set, repaint does nothing and
  // after-layout actions are queued instead of run.
  private var isInLayout = false
  val luxId = LuxHostService.getInstance().register(lifetime, this)

  // Windows that are not RootPaneContainers fall back to the window itself, so size comparisons
  // and preferred-size updates still have a target.
  protected val contentPane: Container
    get() = (window as? RootPaneContainer)?.contentPane ?: window

  val isBound: Boolean
    get() = graphicsAdapter != null

  val session: ClientAppSession?
    get() = graphicsAdapter?.connection?.session

  // Each subscription is tied to lifetime, so none of these handlers fires after dispose.
  init {
    val key = 124933240864280L.toInt()
    logger.trace { decode(-1232189070 + 18880, -1232189070 + 22979, key) + this }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    // Ending the lifetime from outside still goes through dispose, so focus is restored however
    // the adapter goes away.
    lifetime.onTermination { dispose() }
    model.position.advise(lifetime) {
      val positionKey = 56678177070228L.toInt()
      logger.trace {
        decode(-1788581220 - 30984, 1788581220 + 45632, positionKey) + it +
        decode(-1788581220 - 30964, 1788581220 + 55295, positionKey) + model.location
      }
      // The model's integer position is converted to an AWT Point before it is compared with and
      // applied to the window.
      receivePosition(it.fromLxInt())
    }
    model.size.advise(lifetime) {
      val sizeKey = 5506271027544L.toInt()
      logger.trace {
        decode(-122943660 - 31482, 122943660 + 10172, sizeKey) + it +
        decode(-122943660 - 31472, 122943660 + 6147, sizeKey) + model.location
      }
      receiveSize(it.width, it.height)
    }
    model.events.advise(lifetime) {
      val eventKey = 63243597014482L.toInt()
      logger.trace {
        decode(-203551710 - 17233, 203551710 + 31909, eventKey) + it +
        decode(-203551710 - 17204, 203551710 + 24647, eventKey) + model.location
      }
      receiveEvent(it)
    }
    model.visible.advise(lifetime) {
      val visibleKey = 139070203503335L.toInt()
      logger.trace {
        decode(837537300 - 15897, -837537300 - 7639, visibleKey) + it +
        decode(837537300 - 15929, -837537300 - 7900, visibleKey) + model.location
      }
      receiveVisibilityChange(it)
    }
    model.graphicsConfiguration.advise(lifetime) {
      // The converted configuration only takes effect when setGraphicsConfiguration's checks pass:
      // bound, non-null, a LuxGraphicsConfiguration, and different from the window's current one.
      setGraphicsConfiguration(it.fromModel())
    }
    // A client repaint request redraws the whole window through repaint, which is itself skipped
    // during layout or while unbound.
    model.requestRepaint.set { _ ->
      val repaintKey = 126505948762687L.toInt()
      logger.trace { decode(-1982040540 + 35070, -1982040540 + 22779, repaintKey) }
      repaint()
    }

    trackInputLocation()
  }

  // Holding reenterLock while changing window.isVisible means that a setVisible call triggered by
  // this change skips writing model.visible back to the model.
  private fun receiveVisibilityChange(v: Boolean) {
    if (reenterLock) return
    reenterLock = true
    try {
      window.isVisible = v
      if (v && isBound) {
        window.repaint()
      }
    } finally {
      reenterLock = false
    }
  }

  // The default runs the action and returns false. An override returning true makes receiveEvent
  // fire an LxKeyEvent on unprocessedKeyEvents so it is reported as unhandled.
  protected open fun runWithKeyEventCatching(action: () -> Unit): Boolean {
    action()
    return false
  }

  // Events that arrive while no session is available (that is, unbound) are logged as errors and
  // dropped.
  private fun receiveEvent(event: LxEvent) {
    val key = 69787745309063L.toInt()
    val session = session
    if (session == null) {
      logger.error(decode(1178319300 - 15649, -1178319300 + 26119, key) + event +
                   decode(1178319300 - 15650, -1178319300 + 35951, key) + this)
      return
    }

    if (runWithKeyEventCatching {
      // Only drag events receive the stored press event; every other event gets null.
      val needClientId = event is LxMouseEvent && event.type == LxMouseEventType.Dragged
      // Conversion and dispatch run under the session's client id, so handlers see which client
      // caused the input.
      val javaEvent = ClientId.withClientId(session.clientId) {
        UnattendedHostEventHelper.convertAndDispatchLxEvent(session, event, window, if (needClientId) lastMousePressedEvent else null)
      }
      // A dispatched press is remembered so that later drags can be related to it.
      if (javaEvent != null && javaEvent.id == MouseEvent.MOUSE_PRESSED) {
        lastMousePressedEvent = javaEvent as MouseEvent
      }
    }) {
      if (event is LxKeyEvent) {
        model.unprocessedKeyEvents.fire(event)
      }
    }
  }

  private fun receivePosition(p: Point) {
    // A visible window already at p is left alone. A hidden window always gets the location,
    // because its current value is not trusted to match.
    if (window.isShowing && window.location == p) return
    if (reenterLock) return
    reenterLock = true
    try {
      window.location = p
      // Listeners hear about the move through a dispatched COMPONENT_MOVED only while the window
      // is showing; hidden windows just store the location.
      if (window.isShowing) {
        // Notify component listeners about the move
        val event = ComponentEvent(window, ComponentEvent.COMPONENT_MOVED)
        IdeEventQueue.getInstance().dispatchEvent(event)
        window.repaint()
      }
    } finally {
      reenterLock = false
    }
  }

  // Non-positive sizes are ignored (for example 0x300), as is a size the content pane already has.
  // Setting the preferred size on both the content pane and the window keeps later layout passes
  // from shrinking it back.
  protected open fun receiveSize(width: Int, height: Int) {
    val dimension = Dimension(width, height)
    if (width <= 0 || height <= 0) return
    if (contentPane.size == dimension) return
    if (reenterLock) return
    reenterLock = true
    try {
      contentPane.preferredSize = dimension
      window.preferredSize = dimension
      window.size = dimension
      window.validate()
      window.repaint()
    } finally {
      reenterLock = false
    }
  }

  // Writes the window location into model.position unless a change is already in progress or the
  // window is hidden; the finally block clears the lock on the early return too.
  fun sendPositionToClientIfNeeded() {
    val key = 82371541695009L.toInt()
    if (reenterLock) return
    reenterLock = true
    try {
      if (!window.isShowing) return
      val point = window.location.toLx()
      logger.trace {
        decode(1636146810 - 51060, -1636146810 + 41459, key) + model.position.valueOrNull +
        decode(1636146810 - 51065, -1636146810 + 53204, key) + point +
        decode(1636146810 - 51066, -1636146810 + 55910, key) + model.location
      }
      if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
      model.position.set(point)
    } finally {
      reenterLock = false
    }
  }


  // initialSize, when given, takes the place of the content pane size. It is compared with
  // model.size but written to model.preferredSize, so a model at 800x600 with dim 800x601 sends,
  // and repeated calls keep sending until model.size matches.
  open fun sendSizeToClientIfNeeded(initialSize: Dimension?) {
    val key = 71928039351679L.toInt()
    if (reenterLock) return
    reenterLock = true
    try {

      val currentSize = model.size.valueOrNull
      val dim = initialSize ?: contentPane.size
      val needToSend = currentSize == null || currentSize.width != dim.width || currentSize.height != dim.height
      if (!needToSend) return

      // The window is revalidated before its size is reported, so pending layout changes are
      // applied first.
      if (window.isShowing) {
        window.revalidate()
      }
      logger.trace {
        decode(-222032580 - 34015, -222032580 - 31329, key) + model.preferredSize.valueOrNull +
        decode(-222032580 - 34016, -222032580 - 32259, key) + dim.toLx() +
        decode(-222032580 - 34041, 222032580 + 8644, key) + model.location
      }
      if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
      model.preferredSize.set(dim.toLx())
    } finally {
      reenterLock = false
    }
  }



  // A second call while bound only logs a warning. When the window is showing, current geometry is
  // pushed before the adapter exists. The binding lifetime is the intersection of this adapter's
  // lifetime and the connection's, so ending either one unbinds.
  fun bindTo(connection: LuxHostConnection) {
    val key = 4191118238428L.toInt()
    logger.trace {
      decode(769774110 + 48580, 769774110 + 55658, key) + this +
      decode(769774110 + 48581, -769905180 + 53855, key) + connection
    }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    if (isBound) {
      logger.warn(decode(769774110 + 48582, 769905180 - 54217, key))
      return
    }

    if (window.isShowing) {
      sendPositionToClientIfNeeded()
      sendSizeToClientIfNeeded(window.size)
    }

    val bindLifetime = LifetimeDefinition(lifetime.intersect(connection.lifetime))

    // bracketIfAlive runs the first block only if bindLifetime is alive and the second when it
    // terminates; the second drops the adapter so isBound turns false again.
    bindLifetime.bracketIfAlive({
      graphicsAdapter = connection.bindAdapter(bindLifetime, this, model)
      LuxBackendLocalBindingManager.bindLocalComponentsIfNeeded(bindLifetime, this)
    }, {
      this.graphicsAdapter?.dispose()
      this.graphicsAdapter = null
      bindingLifetime = null
    })

    bindingLifetime = bindLifetime

    // This has to follow the bracket because setGraphicsConfiguration does nothing while unbound;
    // the repaint then fills the new back buffer.
    guessInitialGraphicsConfiguration()
    repaint()
  }

  // Terminating the binding lifetime runs the closing block registered in bindTo, which disposes
  // the adapter; a call while unbound only logs a warning.
  fun unbind() {
    val key = 124091888682691L.toInt()
    logger.trace { decode(-1693555470 + 1800, 1693555470 + 25793, key) + this }
    if (!isBound) {
      logger.warn(decode(-1693555470 + 1799, -1693555470 - 13916, key))
      return
    }
    bindingLifetime?.terminate()
  }

  // When unbound, each read creates a new 1x1 image, so callers always get a usable Image.
  val imageProxy: Image
    get() = graphicsAdapter?.backBuffer ?: createMockBuffer()

  val graphicsConfiguration
    get() = window.graphicsConfiguration

  val colorModel: ColorModel
    get() = window.graphicsConfiguration.colorModel

  // Likewise, unbound callers get graphics on a throwaway 1x1 image, so their drawing is
  // discarded.
  val graphics: Graphics2D
    get() = graphicsAdapter?.createGraphics() ?: createMockBuffer().createGraphics()

  // Returns null while unbound; the setters below are likewise no-ops without an adapter.
  fun getFontMetrics(font: Font): FontMetrics? {
    return graphicsAdapter?.getFontMetrics(font)
  }

  fun setForeground(c: Color) {
    graphicsAdapter?.setColor(c)
  }

  fun setBackground(c: Color) {
    graphicsAdapter?.setBackground(c)
  }

  fun setFont(f: Font) {
    graphicsAdapter?.setFont(f)
  }

  // Terminates the lifetime first, which also ends any binding, and then moves focus away if it
  // was inside this window.
  fun dispose() {
    val key = 102148585945275L.toInt()
    logger.trace { decode(-1378725330 + 863, 1378725330 + 3597, key) + this }
    lifetime.terminate()
    restoreFocus()
  }

  // Focus is redirected to the default owner only when the window, or a component whose path to
  // the root includes the window, holds it; focus elsewhere is left alone.
  private fun restoreFocus() {
    val focusManager = IdeFocusManager.getGlobalInstance()
    if (window.isFocusOwner) {
      focusManager.requestDefaultFocus(false)
    } else {
      val focusOwner = focusManager.focusOwner
      if (focusOwner == null || !focusOwner.pathToRoot().any { it == window }) return
      focusManager.requestDefaultFocus(false)
    }
  }

  // The window's bounds are moved to its screen location (here the same as window.location), and
  // the environment picks the configuration that matches that rectangle.
  private fun guessInitialGraphicsConfiguration() {
    val bounds : Rectangle = window.bounds
    bounds.location = getLocationOnScreen()
    val environment = IdeGraphicsEnvironment.getInstance()
    val gc = environment.findGraphicsConfigurationFor(bounds)
    setGraphicsConfiguration(gc)
  }

  fun setGraphicsConfiguration(gc: GraphicsConfiguration?): Boolean {
    val key = 128962663353474L.toInt()
    if (!isBound) return false
    if (gc == null) return false
    if (gc !is LuxGraphicsConfiguration) return false
    if (gc == window.graphicsConfiguration) return false
    logger.trace {
      decode(-1975355970 + 11252, -1975355970 + 20177, key) + this +
      decode(-1975355970 + 11253, -1975355970 + 26733, key) + gc
    }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    // The JDK accessor sets the window's configuration directly, and the adapter gets the same
    // configuration so that both draw with the same settings.
    AWTAccessor.getComponentAccessor().setGraphicsConfiguration(window, gc)
    // isBound was checked above, so graphicsAdapter is non-null at this point.
    graphicsAdapter!!.setGraphicsConfiguration(gc)
    if (window.isVisible) {
      window.repaint()
    }
    repaint()
    return false
  }


  // Showing an unbound adapter first asks the host service to bind it, so the repaint below has
  // somewhere to draw. An unset model value counts as false, so a first show updates the model
  // even when the window is already visible.
  fun setVisible(v: Boolean) {
    val key = 63592111795138L.toInt()

    if (v && !isBound) {
      LuxHostService.getInstance().bindIfPossible(this)
    }
    if (v != window.isVisible || v != model.visible.valueOrDefault(false)) {
      logger.trace {
        decode(-826003140 + 5556, 826003140 + 8976, key) + model.visible.valueOrNull +
        decode(-826003140 + 5541, -826003140 + 4168, key) + v +
        decode(-826003140 + 5570, 826003140 + 2929, key) + model.location
      }
      if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
      window.isVisible = v
      // While a change from the other direction (such as receiveVisibilityChange) holds the lock,
      // the window is updated but the model is not written back.
      if (!reenterLock) {
        reenterLock = true
        try {
          model.visible.set(v)
        } finally {
          reenterLock = false
        }
      }
      if (v) repaint()
    }
  }

  // Returns true at once when the child already owns focus; otherwise the IDE focus peer moves
  // focus from the current owner inside this window.
  fun requestFocus(lightweightChild: Component, temporary: Boolean,
                   focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause): Boolean {
    val currentFocusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().focusOwner
    if (currentFocusOwner == lightweightChild) return true

    return IdeKeyboardFocusManagerPeer.deliverFocus(currentFocusOwner, lightweightChild, window,
            temporary, focusedWindowChangeAllowed, time, cause)
  }

  fun flush() {
    graphicsAdapter?.flush()
  }

  // Paints the whole window into fresh adapter graphics, then flushes so that the collected
  // drawing is sent.
  fun repaint() {
    if (isInLayout) return
    if (!isBound) return
    val g = graphicsAdapter?.createGraphics()
    paint(g)
    flush()
  }

  // Falls back to the default cursor when no component is under the mouse or it has no cursor.
  fun updateCursor() {
    val componentUnderCursor = IdeMouseInfoPeer.componentUnderCursor
    val cursor = componentUnderCursor?.cursor ?: Cursor.getDefaultCursor()
    model.cursor.set(cursor.toLx())
  }

  fun paint(g: Graphics?) {
    window.paint(g)
  }

  fun print(g: Graphics?) {
    window.print(g)
  }

  fun getLocationOnScreen() = window.location

  fun getMinimumSize() = window.size

  fun notifyLayoutStarts() {
    isInLayout = true
  }

  // The flag is cleared before the queued actions run, so an action that calls
  // runOrQueueAfterLayout runs immediately instead of adding to the list being iterated.
  fun notifyLayoutFinish() {
    isInLayout = false
    afterLayoutActions.forEach { it() }
    afterLayoutActions.clear()
    if (window.isVisible) {
      window.repaint()
    }
  }

  // Outside layout the runnable runs on the caller's thread right away; during layout it waits for
  // notifyLayoutFinish.
  fun runOrQueueAfterLayout(runnable: () -> Unit) {
    if (!isInLayout) {
      runnable()
    } else {
      afterLayoutActions.add(runnable)
    }
  }

  // Ids come from a counter in the companion shared by every instance, so they keep increasing
  // across adapters. addUnique adds the entry to model.localComponents under the given lifetime.
  fun addLocalComponent(lifetime: Lifetime, localComponentModel: LxLocalComponent): LxLocalComponentId {
    val key = 57307560006036L.toInt()
    val localComponentId = LxLocalComponentId(localComponentCounter++)
    model.localComponents.addUnique(lifetime, localComponentId, localComponentModel)
    logger.trace {
      decode(188609730 + 34778, -188609730 - 17654, key) + localComponentModel.javaClass.name +
      decode(188609730 + 34779, 188609730 + 11650, key) + localComponentId +
      decode(188609730 + 34787, 188609730 + 3707, key) + this
    }
    return localComponentId
  }

  private fun trackInputLocation() {
    trackFocusedComponentInWindow(window, lifetime, Consumer { focusedComponent ->
      logger.trace { "Focused component in $this: $focusedComponent" }
    })
  }

  // While the lifetime is alive, every focus-owner change is reported as the new owner if it lies
  // inside the window and null otherwise; on termination the listener is removed and a final null
  // is reported.
  private fun trackFocusedComponentInWindow(window: Window, lifetime: Lifetime, listener: Consumer<Component?>) {
    val manager = KeyboardFocusManager.getCurrentKeyboardFocusManager()
    // reports the focus owner while it is inside the window, null otherwise
    val propertyChangeListener = object : PropertyChangeListener {
      override fun propertyChange(evt: PropertyChangeEvent) {
        // The manager fires for many properties; only focus-owner changes are reported.
        if (evt.propertyName != "focusOwner") return
        val focusOwner = manager.focusOwner
        listener.accept(if (focusOwner != null && SwingUtilities.isDescendingFrom(focusOwner, window)) focusOwner else null)
      }
    }
    lifetime.bracketIfAlive({ manager.addPropertyChangeListener(propertyChangeListener) }, {
      manager.removePropertyChangeListener(propertyChangeListener)
      listener.accept(null)
    })
  }


  // Reports 0 while unbound.
  fun drawOperationsCollected(): Int = graphicsAdapter?.drawOperationsCollected() ?: 0

  fun clearDrawOperations() = graphicsAdapter?.clear()


  // A 1x1 placeholder in the window's graphics configuration, used by imageProxy and graphics when
  // no back buffer exists.
  private fun createMockBuffer(): BufferedImage {
    return ImageUtil.createImage(graphicsConfiguration, 1, 1, 1)
  }


  // Combines the class name, a prefix chosen by bound state, luxId and the window's class name.
  override fun toString(): String {
    val key = 125655904012463L.toInt()
    val prefix = if (isBound) decode(1954122630 + 55838, 1954122630 + 55165, key)
                 else decode(1954122630 + 55845, -1954122630 - 43799, key)
    return javaClass.simpleName + "" + prefix + decode(1954122630 + 55844, 1954122630 + 55948, key) + luxId +
           decode(1954122630 + 55843, 1954122630 + 44082, key) + window.javaClass.simpleName + ""
  }

  companion object {
    /**
     * Shared by every adapter and only ever incremented, so local component ids are not reused.
     */
    private var localComponentCounter = 0

    /**
     * 256 entries indexed by the low byte of an encoded string's first character; decode subtracts
     * the chosen entry from both of its starting keys.
     */
    private val keyShifts = intArrayOf(
      81, 153, 79, 228, 239, 33, 89, 4, 255, 166, 181, 224, 201, 215, 220, 135,
      151, 241, 61, 238, 62, 146, 184, 17, 251, 212, 24, 140, 6, 92, 194, 72,
      77, 164, 125, 232, 85, 106, 76, 2, 243, 158, 202, 90, 48, 50, 249, 75,
      104, 123, 74, 40, 133, 54, 154, 210, 225, 117, 55, 51, 78, 142, 58, 247,
      100, 170, 176, 138, 49, 96, 177, 23, 169, 28, 42, 46, 36, 193, 254, 39,
      115, 103, 94, 70, 204, 97, 53, 18, 31, 52, 217, 136, 118, 38, 98, 69,
      163, 116, 127, 121, 71, 143, 29, 32, 139, 21, 248, 174, 11, 230, 207, 67,
      191, 223, 179, 101, 186, 25, 168, 148, 34, 19, 3, 209, 112, 134, 132, 167,
      9, 14, 44, 214, 108, 87, 120, 157, 113, 7, 0, 10, 105, 246, 20, 13,
      229, 189, 45, 47, 221, 95, 83, 65, 66, 196, 107, 144, 187, 195, 156, 218,
      124, 227, 126, 141, 12, 240, 206, 43, 15, 150, 149, 244, 165, 197, 200, 162,
      161, 234, 205, 35, 145, 73, 16, 41, 173, 59, 188, 27, 190, 152, 99, 5,
      172, 63, 213, 56, 250, 64, 122, 102, 114, 68, 131, 82, 175, 219, 183, 245,
      8, 137, 252, 88, 93, 160, 155, 242, 208, 199, 1, 198, 80, 185, 216, 30,
      110, 222, 26, 235, 233, 130, 178, 109, 128, 159, 129, 171, 57, 253, 22, 91,
      147, 226, 182, 192, 236, 231, 86, 37, 211, 111, 60, 119, 203, 84, 237, 180)

    /**
     * Filled once by the companion's init; decode reads entries by index and leaves this array
     * unchanged.
     */
    private val encodedStrings: Array<String?>
    /**
     * Per-index cache of decoded strings, so each entry is decoded at most once.
     */
    private val decodedStrings = arrayOfNulls<String>(51)

    init {
      // the table is stored in two parts, each split into length-prefixed chunks
      val strings = arrayOfNulls<String>(51)
      var count = 0
      var data = ""
      var chunkKey = 28
      var chunkLength = 13
      var position = -1
      var lastPart = false
      while (true) {
        position++
        strings[count++] = decodeChunk(data.substring(position, position + chunkLength), chunkKey)
        position += chunkLength
        if (position < data.length) {
          chunkLength = data[position].code
        } else if (!lastPart) {
          data = ""
          chunkKey = 45
          chunkLength = 15
          position = -1
          lastPart = true
        } else {
          break
        }
      }
      encodedStrings = strings
    }

    /**
     * XORs each character with chunkKey combined with one of seven masks picked by position modulo
     * 7, then interns the result.
     */
    private fun decodeChunk(chunk: String, chunkKey: Int): String {
      val chars = chunk.toCharArray()
      var index = 0
      do {
        val mask = when (index % 7) {
          0 -> 33
          1 -> 108
          2 -> 33
          3 -> 49
          4 -> 39
          5 -> 72
          else -> 9
        }
        chars[index] = (chars[index].code xor (chunkKey xor mask)).toChar()
        index++
      } while (index < chars.size)
      return String(chars).intern()
    }

    // resolves and caches an entry of the encoded string table
    private fun decode(id: Int, salt: Int, key: Int): String {
      val index = (id xor key xor 0xffffad2c.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val shift = keyShifts[chars[0].code and 0xff]
        val mixed = salt xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

}
