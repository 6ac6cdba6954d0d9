// Stand-in for the IDE host: Jobs.
package com.intellij.util

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import kotlinx.coroutines.Job

fun Job.cancelOnDispose(disposable: Disposable): Job {
  Disposer.register(disposable, Disposable { cancel() })
  return this
}
