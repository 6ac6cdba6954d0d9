/*
 * Models the account exchange between the back end and the client. The client's user data sits in
 * jbaAuthData, and the back end asks the client through calls for the service configuration, a
 * login, license lists, a trial license and agreement acceptance. Each result type reports failure
 * through a nullable errorMessage, and the converters in the jba package turn these results into
 * the host's account types.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

/**
 * Every field except id may be null.
 */
data class JbaUserModel(val id: String, val loginName: String?, val email: String?, val presentableName: String?)

/**
 * Null jbaUser or idToken means that part is not known.
 */
data class JbaAuthDataModel(val jbaUser: JbaUserModel?, val idToken: String?)

data class JbaServiceConfigurationModel(val accountUrl: String?)

/**
 * The converter maps the host's login mode by constant name, so these names must match it, or
 * valueOf throws.
 */
enum class LoginModeModel { AUTO, BROWSER, TOKEN }

data class LoginParams(val loginMode: LoginModeModel, val authProviderId: String?)

/** [errorMessage] is set when the login failed. */
data class LoginResultModel(val user: JbaUserModel?, val errorMessage: String?)

data class GetLicensesParams(val productCode: String)

data class IssueTrialLicenseParams(val consentOptions: List<String>, val productCode: String)

/** [errorMessage] is set when the licenses could not be listed. */
data class LicenseListResultModel(val licenseIds: List<String>, val errorMessage: String?)

data class RecordAgreementAcceptanceParams(val productCode: String, val documentName: String, val acceptedVersion: String)

data class AgreementAcceptanceResultModel(val errorMessage: String?)

/** Account data of the client's user and the account operations the client performs for the back end. */
class JbaInfoModel {
  /**
   * Null until the client has sent account data.
   */
  val jbaAuthData = Property<JbaAuthDataModel?>(null)
  /**
   * Takes no argument; Unit is the request type.
   */
  val getServiceConfiguration = RdCall<Unit, JbaServiceConfigurationModel>()
  val performLogin = RdCall<LoginParams, LoginResultModel>()
  val getAvailableLicenses = RdCall<GetLicensesParams, LicenseListResultModel>()
  val issueTrialLicense = RdCall<IssueTrialLicenseParams, LicenseListResultModel>()
  /**
   * Takes the same parameters as getAvailableLicenses and returns the same result type as
   * issueTrialLicense.
   */
  val issueTrialLicenseDryRun = RdCall<GetLicensesParams, LicenseListResultModel>()
  val recordAgreementAcceptance = RdCall<RecordAgreementAcceptanceParams, AgreementAcceptanceResultModel>()
}

/**
 * Reuses the JbaInfoModel extension registered on this protocol for the class, creating it on the
 * first call.
 */
fun IProtocol.getJbaInfoModel(): JbaInfoModel = getOrCreateExtension(JbaInfoModel::class.java) { JbaInfoModel() }
