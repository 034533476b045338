package org.kp.m.session.usecase

import io.reactivex.Single

import kotlin.Pair

import org.kp.m.commons.model.urgentalert.P1Alert
import org.kp.m.commons.termsandconditions.repository.remote.responsemodels.TermsAndConditions
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse
import org.kp.mobile.core.DataResult

interface SessionUseCase: DeepLinkUseCase {
    /*
        Fetches app config details
     */
    fun fetchAppConfig(): Single<DataResult<AppConfigResponse>>

    /*
        Fetches Terms and Conditions data
     */
    fun fetchTermsAndConditions(): Single<DataResult<TermsAndConditions>>

    /**
     * Makes the calls required after a successful login
     */
    fun makePostLoginCalls(): Single<String>

    /*
         user consent prompts for current user
     */
    fun getGlobalConsentPrompts(): List<Pair<String, String>>

    /**
     * The password is passed as a CharArray rather than a String. responseHeaders may be omitted
     * and then defaults to null.
     */
    fun gatherUserDataForNewSignOn(userProfile: UserProfile2?, password: CharArray, responseHeaders: Map<String, String>? = null): Single<DataResult<Boolean>>

    fun isCAFHBlockerScreenKilled(): Boolean

    fun onLoginFailure(errorMessage: String?, errorDetails: String?, errorCode: String)

    /**
     * Updates the content configuration
     */
    fun updateContentConfig(isPostAppUpgrade: Boolean): Single<P1Alert>

    /**
     * Decided by the given prompt path.
     */
    fun shouldDisplayPaperlessPrompt(promptPath: String?): Boolean

    fun isPromptsApiCallRequired(): Boolean

    fun retrieveRegionFromToken(token: String): String?

    /**
     * Gather user data required to complete a successful AOC region switch session request
     * @param responseHeaders headers required to complete session request for a given session type
     * @returns Single
     */
    fun rebuildSessionForRegionSwitch(responseHeaders: Map<String, String>?): Single<DataResult<Pair<Boolean, String>>>

    /**
     * notificationsData carries any push or deep-link context into the post-login flow.
     */
    fun onLoginSuccessful(
        userProfile: UserProfile2?,
        oracleAccessManagerToken: String,
        accessToken: String,
        responseHeaders: Map<String, String>?,
        notificationsData: NotificationsData?
    ): Single<SessionEvent>
}
