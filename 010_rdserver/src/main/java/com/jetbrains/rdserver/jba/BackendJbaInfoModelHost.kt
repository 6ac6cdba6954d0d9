/*
 * Exposes JetBrains Account operations on the backend by forwarding each call to the client over
 * the session's protocol model. Every suspend method packs its arguments into a parameter object,
 * awaits the remote call with startSuspending, and turns the reply into the platform type with
 * fromModel. Two reactive views derive the signed-in user and the ID token from the model's shared
 * auth-data property.
 */
package com.jetbrains.rdserver.jba

import com.intellij.ide.gdpr.Version
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.ui.JBAccountInfoService
import com.intellij.ui.JBAccountInfoService.AgreementAcceptanceResult
import com.intellij.ui.JBAccountInfoService.JBAData
import com.intellij.ui.JBAccountInfoService.JbaServiceConfiguration
import com.intellij.ui.JBAccountInfoService.LicenseListResult
import com.intellij.ui.JBAccountInfoService.LoginResult
import com.jetbrains.rd.ide.model.GetLicensesParams
import com.jetbrains.rd.ide.model.IssueTrialLicenseParams
import com.jetbrains.rd.ide.model.JbaAuthDataModel
import com.jetbrains.rd.ide.model.JbaInfoModel
import com.jetbrains.rd.ide.model.LoginParams
import com.jetbrains.rd.ide.model.RecordAgreementAcceptanceParams
import com.jetbrains.rd.ide.model.getJbaInfoModel
import com.jetbrains.rd.platform.codeWithMe.jba.fromModel
import com.jetbrains.rd.platform.codeWithMe.jba.toModel
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.map
import com.jetbrains.rdserver.core.getProtocol

class BackendJbaInfoModelHost(private val session : ClientAppSession) {
    /**
     * A getter, not a stored field, so every access looks the model up again from the session's
     * protocol.
     */
    private val jbaInfoModel: JbaInfoModel get() = session.getProtocol().getJbaInfoModel()

    val userData: IPropertyView<JBAData?>
    val idToken: IPropertyView<String?>

    init {
        // Mapped once at construction, so these views follow later changes to jbaAuthData rather
        // than a snapshot taken here.
        userData = jbaInfoModel.jbaAuthData.map { jbaAuthDataModel: JbaAuthDataModel? -> userDataFrom(jbaAuthDataModel) }
        idToken = jbaInfoModel.jbaAuthData.map { jbaAuthDataModel: JbaAuthDataModel? -> idTokenFrom(jbaAuthDataModel) }
    }

    suspend fun getServiceConfiguration(): JbaServiceConfiguration {
        val result = jbaInfoModel.getServiceConfiguration.startSuspending(Unit)
        return result.fromModel()
    }

    suspend fun performLogin(loginMode: JBAccountInfoService.LoginMode, authProviderId: String?): LoginResult {
        val result = jbaInfoModel.performLogin.startSuspending(LoginParams(loginMode.toModel(), authProviderId))
        return result.fromModel()
    }

    suspend fun getAvailableLicenses(productCode: String): LicenseListResult {
        val result = jbaInfoModel.getAvailableLicenses.startSuspending(GetLicensesParams(productCode))
        return result.fromModel()
    }

    suspend fun issueTrialLicense(productCode: String, consentOptions: List<String>): LicenseListResult {
        // Consent options come before the product code here, the reverse of this method's own
        // parameter order.
        val result = jbaInfoModel.issueTrialLicense.startSuspending(IssueTrialLicenseParams(consentOptions, productCode))
        return result.fromModel()
    }

    suspend fun dryRunIssueTrialLicense(productCode: String): LicenseListResult {
        // The dry run reuses the license-query parameters, so only the product code is sent and no
        // consent options are sent.
        val result = jbaInfoModel.issueTrialLicenseDryRun.startSuspending(GetLicensesParams(productCode))
        return result.fromModel()
    }

    suspend fun recordAgreementAcceptance(productCode: String, documentName: String, acceptedVersion: Version): AgreementAcceptanceResult {
        // The accepted version is sent as its string form.
        val result = jbaInfoModel.recordAgreementAcceptance.startSuspending(RecordAgreementAcceptanceParams(productCode, documentName, acceptedVersion.toString()))
        return result.fromModel()
    }

    /**
     * Yields null both when no auth data is present and when the auth data carries no user.
     */
    private fun userDataFrom(jbaAuthDataModel : JbaAuthDataModel?) : JBAData? {
        if (jbaAuthDataModel == null) return null

        val model = jbaAuthDataModel.jbaUser ?: return null
        return model.fromModel()
    }

    /**
     * Null only when auth data is absent; otherwise the model's idToken is passed through
     * unchanged.
     */
    private fun idTokenFrom(jbaAuthDataModel : JbaAuthDataModel?) : String? {
        if (jbaAuthDataModel == null) return null

        return jbaAuthDataModel.idToken
    }

    companion object {
        /**
         * Resolves the instance registered as a service on the given session, so each session gets
         * its own host.
         */
        fun getInstance(session : ClientAppSession) = session.service<BackendJbaInfoModelHost>()
    }
}
