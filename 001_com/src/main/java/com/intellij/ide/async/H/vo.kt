package com.intellij.ide.async.H

import com.intellij.ide.async.g
import com.intellij.ide.pluginInfo.p
import com.intellij.openapi.project.Project
import com.intellij.ui.LicensingFacade
import java.io.File
import java.util.concurrent.CompletableFuture

/** A host session of a product whose own plug-in is installed on the host. */
class vo(
  val descriptor: g,
  val unattended: Boolean,
  val productCode: String,
  key: Long,
  val plugins: List<p>,
  val flsUrl: String,
  val defaultProject: CompletableFuture<Project>,
  val onProjectClose: (Project, Boolean) -> Unit,
  val onLicenseUpdate: (Project, LicensingFacade) -> Unit,
  val configDir: File,
) : vl(key)
