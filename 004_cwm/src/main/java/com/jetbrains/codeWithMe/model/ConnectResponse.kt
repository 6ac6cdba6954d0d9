/*
 * The answer to a connect request: whether it was accepted, with an optional message.
 */
package com.jetbrains.codeWithMe.model

data class ConnectResponse(val accepted: Boolean, val message: String?)
