package com.jetbrains.thinclient.link

/** Name of the link flow the current connection was opened by; set when a link connection loop starts. */
@Volatile
var remDevLinkFlowType: String? = null
