package com.jetbrains.rdserver.actions

/**
 * A piece of client state that an action's data context refers to; [getData] resolves it on the back end
 * into the value of the data key that [key] names.
 */
abstract class ActionTimestamp<M>(val key: ActionTimestampKey<*, M>, val model: M) {
  /**
   * Resolved on the back end into the value for the data key that key names, or null.
   */
  abstract fun getData(): Any?

  /** Runs [block] with this timestamp as the current one of the calling thread. */
  fun <T> withCurrent(block: () -> T): T {
    // The previous value is restored in finally, so nested calls on one thread unwind and a
    // throwing block leaves no stale timestamp.
    val previous = current.get()
    current.set(this)
    try {
      return block()
    }
    finally {
      current.set(previous)
    }
  }

  companion object {
    private val current = ThreadLocal<ActionTimestamp<*>?>()
    /**
     * A concurrent queue, so record can be called from any thread without locking.
     */
    private val records = java.util.concurrent.ConcurrentLinkedQueue<String>()

    /** The timestamp whose action the calling thread is serving, if any. */
    fun current(): ActionTimestamp<*>? = current.get()

    /** Notes an event of the action system for diagnostics. */
    fun record(event: String) {
      records.add(event)
    }
  }
}
