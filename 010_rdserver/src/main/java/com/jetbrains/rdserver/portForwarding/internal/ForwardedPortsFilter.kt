/*
 * Narrows lists of forwarded ports by direction and by port number, using extension functions on
 * List<ForwardedPort> grouped in one object. A port counts as direct when its configuration is
 * global or per-client direct, and as reversed when its configuration is per-client reversed. The
 * public functions either pick a private filter by PortDirectionType or join two private filters
 * to match a port number on the backend or frontend side. Each result is a new list that keeps the
 * input order, and an empty receiver gives an empty result.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort

internal object ForwardedPortsFilter {
  /**
   * The when has no else branch, so a new PortDirectionType value stops this from compiling until
   * a branch is added.
   */
  fun List<ForwardedPort>.filterPortsByDirection(direction: PortDirectionType): List<ForwardedPort> {
    return when (direction) {
      PortDirectionType.DIRECT -> filterDirectForwardedPorts()
      PortDirectionType.REVERSED -> filterReverseForwardedPorts()
    }
  }

  /**
   * Global ports are kept here alongside per-client direct ones, so they count as direct.
   */
  fun List<ForwardedPort>.filterDirectForwardedPorts(): List<ForwardedPort> {
    return filter {
      isGlobalForwardedPort(it.configuration) || isPerClientDirectForwardedPort(it.configuration)
    }
  }

  fun List<ForwardedPort>.filterReverseForwardedPorts(): List<ForwardedPort> {
    return filter {
      isPerClientReversedForwardedPort(it.configuration)
    }
  }

  /**
   * Only ports of the given direction are checked, so a port of the other direction with the same
   * target number is dropped.
   */
  fun List<ForwardedPort>.filterForwardedPortsByTargetPortNumber(
    portDirectionType: PortDirectionType,
    targetPortNumber: Int,
  ): List<ForwardedPort> {
    return when (portDirectionType) {
      PortDirectionType.DIRECT -> filterDirectPortsByTargetPortNumber(targetPortNumber)
      PortDirectionType.REVERSED -> filterReversePortsByTargetPortNumber(targetPortNumber)
    }
  }

  /**
   * This mirrors the target-number variant, but compares counterpartPortNumber instead.
   */
  fun List<ForwardedPort>.filterForwardedPortsByCounterpartPortNumber(
    portDirectionType: PortDirectionType,
    counterpartPortNumber: Int,
  ): List<ForwardedPort> {
    return when (portDirectionType) {
      PortDirectionType.DIRECT -> filterDirectPortsByCounterpartPortNumber(counterpartPortNumber)
      PortDirectionType.REVERSED -> filterReversePortsByCounterpartPortNumber(counterpartPortNumber)
    }
  }

  // On the backend side a port number is the target of direct ports and the counterpart of reversed ports.
  fun List<ForwardedPort>.filterBackendForwardedPorts(portNumber: Int): List<ForwardedPort> =
    filterDirectPortsByTargetPortNumber(portNumber) +
    filterReversePortsByCounterpartPortNumber(portNumber)

  // On the frontend side a port number is the counterpart of direct ports and the target of reversed ports.
  fun List<ForwardedPort>.filterFrontendForwardedPorts(portNumber: Int): List<ForwardedPort> =
    filterDirectPortsByCounterpartPortNumber(portNumber) +
    filterReversePortsByTargetPortNumber(portNumber)

  private fun List<ForwardedPort>.filterDirectPortsByTargetPortNumber(
    targetPortNumber: Int,
  ): List<ForwardedPort> {
    return filter {
      // Because && binds tighter than ||, this reads as (global and matching target) or
      // (per-client direct and matching target). For example, a global port with target 8080 and
      // counterpart 9000 passes for 8080 but not for 9000.
      isGlobalForwardedPort(it.configuration) && it.targetPortNumber == targetPortNumber ||
      isPerClientDirectForwardedPort(it.configuration) && it.targetPortNumber == targetPortNumber
    }
  }

  private fun List<ForwardedPort>.filterDirectPortsByCounterpartPortNumber(
    counterpartPortNumber: Int,
  ): List<ForwardedPort> {
    // This uses the same grouping as the target filter, so that global port passes here for 9000
    // but not for 8080.
    return filter {
      isGlobalForwardedPort(it.configuration) && it.counterpartPortNumber == counterpartPortNumber ||
      isPerClientDirectForwardedPort(it.configuration) && it.counterpartPortNumber == counterpartPortNumber
    }
  }

  private fun List<ForwardedPort>.filterReversePortsByTargetPortNumber(
    targetPortNumber: Int,
  ): List<ForwardedPort> {
    return filter {
      // Only per-client reversed ports can pass, so a global port is left out even when its target
      // number matches.
      val isPerClientReversedPort = isPerClientReversedForwardedPort(it.configuration)
      isPerClientReversedPort && it.targetPortNumber == targetPortNumber
    }
  }

  private fun List<ForwardedPort>.filterReversePortsByCounterpartPortNumber(
    counterpartPortNumber: Int,
  ): List<ForwardedPort> {
    return filter {
      // This is the counterpart-side twin of the reversed target filter above.
      val isPerClientReversedPort = isPerClientReversedForwardedPort(it.configuration)
      isPerClientReversedPort && it.counterpartPortNumber == counterpartPortNumber
    }
  }

  private val logger = Logger.getInstance(ForwardedPortsFilter::class.java)
}
