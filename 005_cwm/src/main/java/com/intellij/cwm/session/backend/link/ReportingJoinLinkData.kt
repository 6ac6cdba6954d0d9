package com.intellij.cwm.session.backend.link

import com.intellij.cwm.api.http.SessionCredentials
import com.intellij.cwm.api.http.SessionHttpClient
import com.intellij.cwm.plugin.join.JoinLinkData
import com.intellij.cwm.session.reporting.SessionEventReporter
import java.net.URI

class ReporterProvider(credentials: SessionCredentials) {
  /**
   * Built on first use and then reused. lazy is synchronized, so concurrent first uses share one
   * reporter and client.
   */
  val reporter: SessionEventReporter by lazy { SessionEventReporter(SessionHttpClient(credentials)) }
}

// A join link whose session reports its guests to the session server.
class ReportingJoinLinkData(link: URI, val reporterProvider: ReporterProvider?) : JoinLinkData(link)
