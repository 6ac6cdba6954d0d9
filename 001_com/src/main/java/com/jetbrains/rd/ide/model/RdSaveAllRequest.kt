/*
 * An RdRequest subclass that adds no fields or methods.
 */
package com.jetbrains.rd.ide.model

class RdSaveAllRequest : RdRequest()
