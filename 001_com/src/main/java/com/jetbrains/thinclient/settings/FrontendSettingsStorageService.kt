/*
 * Registers the inherited settings storage as a service at both application and project level.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.Service
import com.jetbrains.rd.platform.codeWithMe.settings.RdSettingsStorageService

@Service(Service.Level.APP, Service.Level.PROJECT)
class FrontendSettingsStorageService : RdSettingsStorageService()
