package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

/** A browser shown on the front end whose resources the back end serves. */
class RdCefBrowser {
  val resourceRequest = RdCall<RdCefResourceRequest, RdCefResponse>()
}

class RdCefHeader(val name: String, val value: String)

class RdCefRequest(val url: String, val method: String, val headers: List<RdCefHeader>, val postData: ByteArray?)

class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)

/** The answer to a resource request; the body is read chunk by chunk. */
class RdCefResponse(
  val status: Int,
  val errorCode: Int,
  val statusText: String,
  val mimeType: String,
  val headers: List<RdCefHeader>,
  val length: Int,
  val redirectUrl: String?,
) {
  val nextDataChunk = RdCall<Int, ByteArray>()
}
