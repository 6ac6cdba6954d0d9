/*
 * An RdRequest that carries one flag, forceSavingAllSettings, fixed at construction.
 */
package com.jetbrains.rd.ide.model

class RdSaveSettingsRequest(val forceSavingAllSettings: Boolean) : RdRequest()
