package com.jetbrains.thinclient.session

/** An extension of the thin-client session, registered under [ExtensionPointHolder.extensionPoint]. */
interface Extension
