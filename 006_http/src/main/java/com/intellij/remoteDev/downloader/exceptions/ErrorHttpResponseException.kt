package com.intellij.remoteDev.downloader.exceptions

import java.io.IOException

// A server answered with a status outside 2xx.
class ErrorHttpResponseException(val responseCode: Int, val presentableMessage: String) :
  IOException("HTTP $responseCode: $presentableMessage")
