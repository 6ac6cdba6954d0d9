package com.jetbrains.rd.ide.model

/** A request the front end sends to the back end. */
abstract class RdRequest
