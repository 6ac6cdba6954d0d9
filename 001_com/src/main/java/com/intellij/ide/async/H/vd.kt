package com.intellij.ide.async.H

import com.intellij.ide.async.g
import com.intellij.ide.pluginInfo.p
import com.intellij.openapi.project.Project
import com.intellij.ui.LicensingFacade
import java.io.File
import java.util.concurrent.CompletableFuture

/** A host session of a product, with the host's plug-in list. */
class vd(
  keyHigh: Short,
  val descriptor: g,
  keyMid: Short,
  val hostPlugins: List<*>,
  val unattended: Boolean,
  val productCode: String,
  val enabledPlugins: List<*>,
  val plugins: List<p>,
  val flsUrl: String,
  val defaultProject: CompletableFuture<Project>,
  val onProjectClose: (Project, Boolean) -> Unit,
  val onLicenseUpdate: (Project, LicensingFacade) -> Unit,
  keyLow: Int,
  val configDir: File,
) : vl((keyHigh.toLong() shl 48) or ((keyMid.toLong() and 0xffff) shl 32) or (keyLow.toLong() and 0xffffffffL))
