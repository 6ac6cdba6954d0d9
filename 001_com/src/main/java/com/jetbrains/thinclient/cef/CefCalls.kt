/*
 * Bridges browser requests and rd calls: it turns a CefRequest into its protocol model, and it
 * runs an rd call in a coroutine that reports back on a scheduler.
 */
package com.jetbrains.thinclient.cef

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.RdCefHeader
import com.jetbrains.rd.ide.model.RdCefRequest
import com.jetbrains.rd.platform.codeWithMe.cef.asByteArray
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.cef.network.CefRequest

internal fun CefRequest.toModel(): RdCefRequest {
  // getHeaderMap fills the map it is given, so an empty map is made first and then filled in
  // place.
  val headers = HashMap<String, String>().also { getHeaderMap(it) }
  return RdCefRequest(url, method, headers.map { RdCefHeader(it.key, it.value) }, postData.asByteArray())
}

/** Starts [call]; its result is handed to [handler] on [scheduler] while [lifetime] is alive. */
internal fun <TReq, TRes> startAndAdviseOn(call: RdCall<TReq, TRes>, lifetime: Lifetime, scheduler: IScheduler, request: TReq,
                                           handler: (RdTaskResult<TRes>) -> Unit) {
  val job = CoroutineScope(Dispatchers.Default).launch {
    val result = try {
      RdTaskResult.Success(call.startSuspending(lifetime, request))
    }
    catch (e: CancellationException) {
      // Cancellation is caught before the general case, so it ends as Cancelled and not as a
      // Fault.
      RdTaskResult.Cancelled
    }
    catch (e: Throwable) {
      RdTaskResult.Fault(e)
    }
    // If the lifetime ended while the call ran, the handler is skipped.
    scheduler.queue { if (lifetime.isAlive) handler(result) }
  }
  // Ending the lifetime cancels a call that is still running; the call then ends as Cancelled and
  // is dropped by the check above.
  lifetime.onTermination { job.cancel() }
}
