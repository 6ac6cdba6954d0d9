/*
 * Mirrors a non-editable combo box model into the client model: every list data event triggers a
 * sync that rebuilds the client values when needed and then copies the selection.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComboBox
import javax.swing.JList
import javax.swing.event.ListDataEvent
import javax.swing.event.ListDataListener

/** Keeps the client's combo box in step with the items and the selection of a non-editable [JComboBox]. */
internal class NonEditableDataListener<T>(
  private val model: BeComboBox,
  private val converter: JComboBoxConverter<T>,
  private val component: JComboBox<T>,
  private val trackOptions: TrackOptions,
  private val lifetime: Lifetime,
) : ListDataListener {
  override fun intervalAdded(e: ListDataEvent) = sync()

  override fun intervalRemoved(e: ListDataEvent) = sync()

  /**
   * index0 is -1 when only the selection changed, so the item list is kept and only the selection
   * is synced.
   */
  override fun contentsChanged(e: ListDataEvent) = sync(e.index0 >= 0)

  private fun sync(itemsChanged: Boolean = false) {
    val items = component.model
    // Items are rebuilt when asked to or when the counts differ. Each item is rendered through the
    // combo's renderer into a fresh JList and converted without tracking.
    if (itemsChanged || items.size != model.values.size) {
      model.values.clear()
      for (i in 0 until items.size) {
        model.values.add(component.renderer.getListCellRendererComponent(JList<T>(), items.getElementAt(i), i, false, false)
                           .toBeModel(TrackOptions(trackOptions.session, false), lifetime))
      }
    }
    // A selectedIndex of -1 makes getOrNull return null, which leaves the client's selection
    // unchanged.
    model.values.getOrNull(component.selectedIndex)?.let { model.selectedValue.set(it) }
  }
}
