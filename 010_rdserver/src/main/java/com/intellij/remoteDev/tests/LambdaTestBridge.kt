package com.intellij.remoteDev.tests

/** Lets a test wait until all protocol events sent so far have been seen by the other side. */
interface LambdaTestBridge {
  suspend fun syncProtocolEvents()
}
