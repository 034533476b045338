package org.kp.m.session.usecase

import io.reactivex.Single

import kotlin.Pair

import org.kp.m.domain.models.user.UserProfile2

interface SessionUseCase: DeepLinkUseCase {
    /*
        Fetches app config details
     */
    fun fetchAppConfig(): Single<*>

    /*
        Fetches Terms and Conditions data
     */
    fun fetchTermsAndConditions(): Single<*>

    /**
     * Makes the calls required after a successful login
     */
    fun makePostLoginCalls(): Single<*>

    /*
         user consent prompts for current user
     */
    fun getGlobalConsentPrompts(): List<l>

    /**
     * The password is passed as a CharArray rather than a String. globalConsentsMap may be omitted
     * and then defaults to null.
     */
    fun gatherUserDataForNewSignOn(userProfile: UserProfile2, password: CharArray, globalConsentsMap: Map<String, String>? = null): Single<*>

    fun isCAFHBlockerScreenKilled(): Boolean

    fun onLoginFailure(username: String, statusCode: String, message: String)

    /**
     * Updates the content configuration
     */
    fun updateContentConfig(termsConditionsPrompted: Boolean): Single<*>

    /**
     * Decided per user, keyed by the given userGuid.
     */
    fun shouldDisplayPaperlessPrompt(userGuid: String): Boolean

    fun isPromptsApiCallRequired(): Boolean

    fun retrieveRegionFromToken(token: String): String

    /**
     * Gather user data required to complete a successful AOC region switch session request
     * @param additionalParams additional params required to complete session request for a given session type
     * @returns Single
     */
    fun rebuildSessionForRegionSwitch(additionalParams: Map<String, String>): Single<*>

    /**
     * extraParams is a MutableMap, so an implementation can add or remove entries that the caller
     * then sees. notificationsData carries any push or deep-link context into the post-login flow.
     */
    fun onLoginSuccessful(
        userProfile: UserProfile2,
        endPoint: String,
        webLoginId: String,
        extraParams: MutableMap<String, String>,
        notificationsData: NotificationsData
    ): Single<*>
}
