/*
 * Holds the reactive state of a port forwarding tab: status flags, the selected port, and three
 * lists of ports split by kind. Ports are added and removed through methods that pick the list
 * from the port's runtime type. Each change reported by any of the three lists rebuilds a combined
 * list in the fixed order reverse, direct, exposed. Removal by index walks that same order, so an
 * index taken from the combined list maps back to the right source list.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedDirectPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedExposedPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedReversePortUiData

data class PortForwardingTabState(
  var isSaving: Boolean = false,
  val hasPorts: Property<Boolean> = Property(false),
  val selectedPort: Property<ForwardedPortUiData?> = Property(null),
  val reverseForwardPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
  val directForwardPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
  val exposedPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
  val allForwardedPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
  val isRemote: Property<Boolean> = Property(false),
  val hasUnsavedChanges: OptProperty<Boolean> = OptProperty(false),
  var hasNoInputErrors: Property<Boolean> = Property(true),
) {
  /**
   * This order is used both to rebuild allForwardedPorts and to resolve indices in
   * removeForwardedPortAt, so changing it in one place without the other would make indices point
   * to the wrong port.
   */
  val allListsForForwardedPorts: List<ViewableList<ForwardedPortUiData>> = listOf(reverseForwardPorts, directForwardPorts, exposedPorts)

  init {
    for (list in allListsForForwardedPorts) {
      // The advice is tied to the eternal lifetime, so it stays for the life of this object; the
      // handler ignores the event contents and copies all three lists again.
      list.advise(Lifetime.eternal) {
        updateAllForwardedPortsList()
      }
    }
  }

  // The index counts across all port lists, taken one after another.
  fun removeForwardedPortAt(index: Int): ForwardedPortUiData? {
    // Running offset of the current list's first element within the combined order.
    var currentIndex = 0

    for (listForPorts in allListsForForwardedPorts) {
      val size = listForPorts.size
      // Example: with list sizes 2, 1 and 3 and index 4, the first list is skipped (offset becomes
      // 2), the second is skipped (offset becomes 3), and the third removes at 4 - 3 = 1.
      if (index >= currentIndex + size) {
        currentIndex += size
        continue
      }

      val indexInListToRemove = index - currentIndex
      return listForPorts.removeAt(indexInListToRemove)
    }

    // An index equal to or above the total count returns null instead of throwing.
    return null
  }

  fun addForwardedPort(portData: ForwardedPortUiData) {
    // A port type outside the three kinds throws here, so nothing is added.
    val portList = findTargetForwardedPortsList(portData)
    with(portList) {
      add(portData)
    }
  }

  /**
   * Ports are added one at a time, so the combined list is rebuilt once per port.
   */
  fun addForwardedPorts(portsData: List<ForwardedPortUiData>) {
    for (portData in portsData) {
      addForwardedPort(portData)
    }
  }

  /**
   * If the port is not in its list, the lists stay unchanged.
   */
  fun removeForwardedPort(portData: ForwardedPortUiData) {
    val portList = findTargetForwardedPortsList(portData)
    with(portList) {
      remove(portData)
    }
  }

  /**
   * The checks run in order, so a port that is an instance of more than one of these types goes to
   * the first matching list.
   */
  private fun findTargetForwardedPortsList(portUiData: ForwardedPortUiData) =
    when {
      portUiData is ForwardedReversePortUiData -> {
        reverseForwardPorts
      }
      portUiData is ForwardedExposedPortUiData -> {
        exposedPorts
      }
      portUiData is ForwardedDirectPortUiData -> {
        directForwardPorts
      }
      else -> error("Not supported port type: ${portUiData::class.java.simpleName}")
    }

  private fun updateAllForwardedPortsList() {
    // Clearing and refilling, rather than patching, means observers of allForwardedPorts see the
    // whole list removed and re-added on every rebuild.
    allForwardedPorts.clear()
    allForwardedPorts.addAll(reverseForwardPorts)
    allForwardedPorts.addAll(directForwardPorts)
    allForwardedPorts.addAll(exposedPorts)
  }

  override fun toString(): String {
    return "PortForwardingTabState(" +
      "isSaving=$isSaving, " +
      "hasPorts=$hasPorts, " +
      "selectedPort=$selectedPort, " +
      "reverseForwardPorts=$reverseForwardPorts, " +
      "directForwardPorts=$directForwardPorts, " +
      "exposedPorts=$exposedPorts, " +
      "allForwardedPorts=$allForwardedPorts, " +
      "isRemote=$isRemote, " +
      "hasUnsavedChanges=$hasUnsavedChanges, "+
      "hasNoInputErrors=$hasNoInputErrors"
  }

  /**
   * Combines the same properties that equals compares, so equal states hash alike;
   * allListsForForwardedPorts is left out of both because it is made from the three lists.
   */
  override fun hashCode(): Int {
    var result = isSaving.hashCode()
    result = 31 * result + hasPorts.hashCode()
    result = 31 * result + selectedPort.hashCode()
    result = 31 * result + reverseForwardPorts.hashCode()
    result = 31 * result + directForwardPorts.hashCode()
    result = 31 * result + exposedPorts.hashCode()
    result = 31 * result + allForwardedPorts.hashCode()
    result = 31 * result + isRemote.hashCode()
    result = 31 * result + hasUnsavedChanges.hashCode()
    result = 31 * result + hasNoInputErrors.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PortForwardingTabState) return false

    // Property and list fields are compared through their own equals.
    if (isSaving != other.isSaving) return false
    if (hasPorts != other.hasPorts) return false
    if (selectedPort != other.selectedPort) return false
    if (reverseForwardPorts != other.reverseForwardPorts) return false
    if (directForwardPorts != other.directForwardPorts) return false
    if (exposedPorts != other.exposedPorts) return false
    if (allForwardedPorts != other.allForwardedPorts) return false
    if (isRemote != other.isRemote) return false
    if (hasUnsavedChanges != other.hasUnsavedChanges) return false
    if (hasNoInputErrors != other.hasNoInputErrors) return false

    return true
  }
}
