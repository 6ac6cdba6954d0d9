package com.jetbrains.rdserver.core

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime

/** Told when a client's project session is set up and when it is ready. */
interface RemoteClientSessionListener {
  /**
   * Both calls default to doing nothing, so a listener overrides only the ones it needs.
   */
  fun sessionSetup(lifetime: Lifetime, session: RemoteProjectSessionImpl) {}

  fun sessionReady(lifetime: Lifetime, session: RemoteProjectSessionImpl, solution: Solution) {}
}
