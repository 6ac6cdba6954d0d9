// Stand-in for the remote-protocol framework's IDE layer: a service that lives as long as its container.
package com.jetbrains.rd.platform.util.idea

abstract class LifetimedService
