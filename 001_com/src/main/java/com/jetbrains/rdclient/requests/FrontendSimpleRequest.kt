package com.jetbrains.rdclient.requests

import com.jetbrains.rd.ide.model.RdRequest

/** A request that the front end hands to the back end as one model. */
abstract class FrontendSimpleRequest(val executeImmediately: Boolean = false) {
  /**
   * executeImmediately is false unless the subclass passes true.
   */
  abstract fun debugDescription(): String

  abstract fun createModel(): RdRequest
}
