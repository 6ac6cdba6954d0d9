/*
 * Converts the account models received from the client into the host's account types, and the
 * host's login mode into the model enum. A nullable user or error message in each model decides
 * whether the result becomes a success or a failure type. Fields that the model does not carry are
 * passed as null or empty.
 */
package com.jetbrains.rd.platform.codeWithMe.jba

import com.intellij.ui.JBAccountInfoService
import com.intellij.ui.JBAccountInfoService.AgreementAcceptanceResult
import com.intellij.ui.JBAccountInfoService.JBAData
import com.intellij.ui.JBAccountInfoService.JbaLicense
import com.intellij.ui.JBAccountInfoService.JbaServiceConfiguration
import com.intellij.ui.JBAccountInfoService.LicenseListResult
import com.intellij.ui.JBAccountInfoService.LoginResult
import com.jetbrains.rd.ide.model.AgreementAcceptanceResultModel
import com.jetbrains.rd.ide.model.JbaServiceConfigurationModel
import com.jetbrains.rd.ide.model.JbaUserModel
import com.jetbrains.rd.ide.model.LicenseListResultModel
import com.jetbrains.rd.ide.model.LoginModeModel
import com.jetbrains.rd.ide.model.LoginResultModel

/** Account data as the client sends it, turned into the host's account types and back. */
fun JbaUserModel.fromModel(): JBAData = JBAData(id, loginName, email, presentableName)

/**
 * Only the account URL crosses over; the other fields are null or an empty list.
 */
fun JbaServiceConfigurationModel.fromModel(): JbaServiceConfiguration = JbaServiceConfiguration(accountUrl, null, null, emptyList())

/**
 * A non-null user gives success, whatever errorMessage holds; without a user, the result is a
 * failure, even when errorMessage is null.
 */
fun LoginResultModel.fromModel(): LoginResult =
  user?.let { LoginResult.LoginSuccessful(it.fromModel()) } ?: LoginResult.LoginFailed(errorMessage)

/**
 * errorMessage is checked first. Each license id becomes a JbaLicense with every other field null.
 */
fun LicenseListResultModel.fromModel(): LicenseListResult =
  if (errorMessage != null) LicenseListResult.LoadFailed(errorMessage)
  else LicenseListResult.LicenseList(licenseIds.map { JbaLicense(it, null, null, null, null, null, null) })

/**
 * A null errorMessage means success.
 */
fun AgreementAcceptanceResultModel.fromModel(): AgreementAcceptanceResult =
  if (errorMessage != null) AgreementAcceptanceResult.Failure(errorMessage) else AgreementAcceptanceResult.Success

/**
 * Maps by constant name, so valueOf throws IllegalArgumentException when LoginModeModel has no
 * constant of that name.
 */
fun JBAccountInfoService.LoginMode.toModel(): LoginModeModel = LoginModeModel.valueOf(name)
