// Stand-in for the IDE host's protocol layer: the application's lifetime (it lasts as long as the process).
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.Application
import com.jetbrains.rd.util.lifetime.Lifetime

val Application.lifetime: Lifetime
  get() = Lifetime.Eternal
