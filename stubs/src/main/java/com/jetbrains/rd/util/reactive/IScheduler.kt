// Stand-in for the remote-protocol framework: where protocol handlers run.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)
}
