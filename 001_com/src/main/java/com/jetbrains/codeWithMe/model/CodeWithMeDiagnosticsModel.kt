package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.thinclient.session.ProjectModelLocator

/** Diagnostics the client asks of the back end of a project. */
class CodeWithMeDiagnosticsModel {
  /** The fingerprints of the clients the back end has seen. */
  val getFingerprints = RdCall<Unit, FingerprintsData>()
}

class FingerprintsData(val fingerprints: List<String>)

val ProjectModelLocator.ProjectModel.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = diagnostics
