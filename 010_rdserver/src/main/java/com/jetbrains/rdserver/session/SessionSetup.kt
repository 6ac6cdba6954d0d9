/*
 * Thin hooks of a client session's start: clientSessionSetup and finalizeSession pass the lifetime
 * and session on to the listener, the latter with the solution as well, while solutionSetup only
 * sets the solution's readyForExtsRegistration flag.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl

internal fun clientSessionSetup(listener: RemoteClientSessionListener, lifetime: Lifetime, session: RemoteProjectSessionImpl) {
  listener.sessionSetup(lifetime, session)
}

/** The model is complete: extensions may register on it now. */
internal fun solutionSetup(solution: Solution) {
  solution.solutionLifecycle.readyForExtsRegistration.set(true)
}

internal fun finalizeSession(listener: RemoteClientSessionListener, lifetime: Lifetime, session: RemoteProjectSessionImpl, solution: Solution) {
  listener.sessionReady(lifetime, session, solution)
}
