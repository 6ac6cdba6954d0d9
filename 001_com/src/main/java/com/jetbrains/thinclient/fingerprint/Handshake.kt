package com.jetbrains.thinclient.fingerprint

/** The link is opened through the client's connection service. */
class Handshake
