/*
 * Keeps the server-side list of forwarded ports and adds, lists and removes its entries on the
 * event dispatch thread, with every add gated by a session-wide enabled flag. Creating a port
 * builds it first, checks it with a validator against a copy of the current list, and appends it
 * only when the validator returns null. Reverse creation then suspends to ask the controller
 * session's clients for confirmation before appending. Removal marks a port invalid before
 * dropping it, and other code can observe the list read-only through forwardedPorts.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortAlreadyForwardedException
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.core.getProtocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull

internal abstract class PortForwardingManagerImpl : LifetimedService(), PortForwardingManager {
  /**
   * Starts false, so every create call fails through require until something sets it to true.
   */
  val portForwardingEnabled: Property<Boolean> = Property(false)

  /**
   * Only the create methods (add) and removePort (remove) change this list; readers get either the
   * read-only view or a copied list.
   */
  private val mutableForwardedPortsList = ViewableList<ForwardedPortImpl>()

  internal val forwardedPorts: IViewableList<ForwardedPortImpl>
    get() = mutableForwardedPortsList

  @Deprecated("Please use tryCreatePort() method instead.")
  protected fun createPort(
    portNumber: Int,
    labels: Set<String>,
    configuration: PortConfiguration,
    presentation: PortPresentation,
  ): ForwardedPort {
    // Turns a result into a port or an exception, so older callers keep their throwing contract;
    // any error other than PortAlreadyForwarded becomes an IllegalStateException through error().
    when (val result = createDirectPort(portNumber, configuration, presentation, labels)) {
      is PortForwardingResult.Success -> return result.port
      else -> when (val errorResult = result as PortForwardingResult.Error) {
        is PortForwardingResult.PortAlreadyForwarded -> {
          // A per-client reversed port clashes with ports on the frontend side, and every other
          // kind clashes with ports on the backend side, so the search side follows the
          // configuration.
          val forwardedPortsToCheck = if (isPerClientReversedForwardedPort(configuration)) {
            with(ForwardedPortsFilter) { forwardedPorts.filterFrontendForwardedPorts(portNumber) }
          }
          else {
            with(ForwardedPortsFilter) { forwardedPorts.filterBackendForwardedPorts(portNumber) }
          }

          // single() needs exactly one matching port; zero or several matches throw instead of the
          // PortAlreadyForwardedException.
          throw PortAlreadyForwardedException(errorResult.message, forwardedPortsToCheck.single())
        }
        else -> error(errorResult.message)
      }
    }
  }

  protected fun createDirectPort(
    portNumber: Int,
    configuration: PortConfiguration,
    presentation: PortPresentation,
    labels: Set<String> = emptySet<String>(),
  ): PortForwardingResult {
    // Precondition: called on the event dispatch thread, which is where the list is read and
    // changed.
    ThreadingAssertions.assertEventDispatchThread()

    assertPortForwardingEnabled()

    // The port object is built before validation, so a rejected request still creates a
    // ForwardedPortImpl that is then discarded.
    val port = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    // The validator gets a copy of the list; null means accepted, and any non-null error result is
    // returned to the caller unchanged.
    val validationResult = ForwardedPortValidator.validatePort(forwardedPorts.toList(), port)
    if (validationResult != null) {
      return validationResult
    }

    logger.info("Add port $portNumber with configuration ${port.configuration.javaClass.simpleName} (${getMoniker(configuration)}) and labels $labels")

    // Appending notifies observers of the viewable list, so it happens only after validation has
    // passed.
    mutableForwardedPortsList.add(port)

    logger.info("Port $portNumber has been created successfully ")
    return PortForwardingResult.Success(port)
  }

  protected suspend fun createReversePort(
    portNumber: Int,
    configuration: PortConfiguration,
    presentation: PortPresentation,
    labels: Set<String> = emptySet<String>(),
  ): PortForwardingResult {
    ThreadingAssertions.assertEventDispatchThread()

    assertPortForwardingEnabled()

    val port = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    val validationResult = ForwardedPortValidator.validatePort(forwardedPorts.toList(), port)
    if (validationResult != null) {
      return validationResult
    }

    // Validation runs before the prompt, so clients are asked only about ports that passed it; a
    // refusal returns DeclinedByUsers and leaves the list unchanged.
    if (!isForwardingConfirmed(portNumber)) {
      return PortForwardingResult.DeclinedByUsers(portNumber)
    }

    mutableForwardedPortsList.add(port)

    logger.info("Port $portNumber has been created successfully ")
    return PortForwardingResult.Success(port)
  }

  override fun isPortForwardingEnabled(): Boolean = portForwardingEnabled.value

  @RequiresEdt
  override fun removePort(port: ForwardedPort): Boolean {
    val portNumber = port.targetPortNumber

    logger.info("Remove port ${portNumber}.")

    // Returns false for an unknown port, so removing the same port twice yields true and then
    // false.
    if (!mutableForwardedPortsList.contains(port)) {
      logger.debug { "Trying to remove a port ${port.targetPortNumber} that doesn't exist in the list of ports." }
      return false
    }

    // The cast holds here because the contains check passed and the list only holds
    // ForwardedPortImpl instances.
    val internalPort = port as ForwardedPortImpl
    // The port is marked invalid before it leaves the list, so holders of the object can tell it
    // is no longer forwarded.
    internalPort.setValid(false)
    return mutableForwardedPortsList.remove(internalPort)
  }

  @RequiresEdt
  override fun getPorts(label: String): List<ForwardedPort> {
    // Returns a new filtered list, for example every port whose label set contains the given
    // label; it is empty when none match.
    return mutableForwardedPortsList.filter { it.labels.contains(label) }
  }

  @RequiresEdt
  override fun getPorts(): List<ForwardedPort> = mutableForwardedPortsList.toList()

  @Deprecated("Please use getPorts() method instead or consider using methods from one of the dedicated interfaces: [GlobalPortForwardingManager] or [PerClientPortForwardingManager].")
  @RequiresEdt
  override fun getPorts(hostPortNumber: Int): List<ForwardedPort> {
    val forwardedPortsList = forwardedPorts
    // Keeps only DIRECT ports whose target port number equals hostPortNumber, so reversed ports
    // with the same number are left out.
    return with(ForwardedPortsFilter) { forwardedPortsList.filterForwardedPortsByTargetPortNumber(PortDirectionType.DIRECT, hostPortNumber) }
  }

  private fun assertPortForwardingEnabled() {
    // require throws IllegalArgumentException, not IllegalStateException, when forwarding is
    // disabled.
    require(isPortForwardingEnabled()) { "Port forwarding function is not enabled for this session" }
  }

  private fun getMoniker(configuration: PortConfiguration): String {
    // The log text uses the exposed URL for URL exposure and the TCP type name for TCP forwarding;
    // any other configuration throws.
    return when (configuration) {
      is PortConfiguration.UrlExposure ->
        configuration.exposedUrl
      is PortConfiguration.TcpForwarding ->
        configuration.type.toString()
      else ->
        error("Unexpected state for port forwarding ${configuration.javaClass}")
    }
  }

  private fun checkPort(port: ForwardedPort, isPerClient: Boolean) {
    // Checks the target number against validPortsRange first, then applies rules that depend on
    // the kind of configuration.
    check(port.targetPortNumber in PortForwardingConfiguration.validPortsRange) { "Port ${port.targetPortNumber} is specified as invalid port number" }

    val configuration: PortConfiguration = port.configuration

    // Global ports are checked only when not per-client, and the two per-client TCP kinds also
    // check their preferred port number; exposed URLs skip all checks, and any other combination
    // throws through check(false).
    if (isGlobalForwardedPort(configuration) && !isPerClient) {
      assertPortNotForwarded(port.targetPortNumber)
    }
    else if (configuration is PerClientTcpForwardingConfigurationImpl && isPerClient) {
      assertPortNumber(configuration.attributes.preferredPortNumber)
      assertPortNotForwarded(port.targetPortNumber)
    }
    else if (configuration is PerClientTcpReversedForwardingConfigurationImpl && isPerClient) {
      assertPortNumber(configuration.attributes.preferredPortNumber)
      assertPortNotForwarded(port.targetPortNumber)
    }
    else if (isExposedPort(configuration)) {
      // do nothing
    }
    else {
      check(false) { "Unexpected state for port forwarding ${configuration.javaClass.name}" }
    }
  }

  private fun assertPortNumber(portNumber: Int) {
    check(portNumber in PortForwardingConfiguration.validPortsRange) { "Port $portNumber is invalid." }
  }

  private fun assertPortNumberInRange(portNumber: Int) {
    check(portNumber in PortForwardingConfiguration.validPortsRange) { "Invalid port: ${PortForwardingConfiguration.validPortsRange} expected but came $portNumber" }
  }

  private fun assertPortNotForwarded(portNumber: Int) {
    // Looks only at backend-side ports with this number and reports the first one it finds as the
    // conflicting port.
    val forwardedPortsToCheck = with(ForwardedPortsFilter) { forwardedPorts.filterBackendForwardedPorts(portNumber) }
    if (forwardedPortsToCheck.isNotEmpty()) throw PortAlreadyForwardedException("Port $portNumber already forwarded.", forwardedPortsToCheck.first())
  }

  private suspend fun isForwardingConfirmed(portNumber: Int): Boolean {
    // Fails with IllegalStateException when there is no controller session, because the
    // confirmation request can only be sent over that session's protocol.
    val session = getControllerSessionOrNull(application) ?: error("Session is null: port forwarding confirmation can not be delivered to clients for $portNumber")
    val approveReverseForwarding = session.getProtocol().portForwardingModel.askReverseForwardingConfirmation

    // Suspends until the clients answer; true means the reverse forwarding was approved.
    val confirmationResult = approveReverseForwarding.startSuspending(portNumber)

    logger.info("Got reverse forwarding confirmation for $portNumber: $confirmationResult")

    return confirmationResult
  }

  companion object {
    private val logger: Logger = Logger.getInstance(PortForwardingManagerImpl::class.java)
  }
}
