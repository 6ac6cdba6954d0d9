package com.jetbrains.rdserver.session

import java.util.concurrent.CopyOnWriteArrayList

/** The endpoints over which one client session is connected. */
class ConnectionSessionParameters {
  class Entry(val endpoint: Endpoint)

  /**
   * The state is swapped whole, never edited in place; volatile so a new State set on one thread
   * is seen on others.
   */
  class Endpoint(@Volatile var state: State)

  /** [sessionInfo] describes the transport that currently serves the endpoint, if any. */
  class State(val sessionInfo: Any?)

  /**
   * Copy-on-write: entries() returns this list itself, and each iteration reads a snapshot, so
   * readers need no lock while add runs.
   */
  private val entries = CopyOnWriteArrayList<Entry>()

  fun add(entry: Entry) {
    entries.add(entry)
  }

  fun entries(): List<Entry> = entries
}
