package org.kp.m.analytics

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.target.TargetParameters
import com.adobe.marketing.mobile.target.TargetRequest
import io.reactivex.Single
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.configuration.getCurrentLocale
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.user.CoverageInfo
import org.kp.m.domain.models.user.UserProfile2

/**
 * A handler of the Adobe fetch and post metrics logic
 *
 * primary function to use: getTargetOptions(defaultExperience, boxName, url, user, coverageInfo, postMetrics)
 */
class TargetManagerImpl : TargetManager {

    /**
     * Handles the Adobe request
     *
     * @param defaultExperience default content to return in case Adobe Target fails
     * @param boxName name of the TnT activity
     * @param url the env we are running in
     * @param user the current user
     * @param coverageInfo the current coverage info (nullable)
     * @param postMetrics post click metrics to TnT after loading the box
     * @param additionalOptions additional mbox parameters
     * @return observable target content from TnT
     */
    override fun getTargetOptions(
        defaultExperience: String,
        boxName: String,
        url: String,
        user: UserProfile2,
        coverageInfo: CoverageInfo?,
        postMetrics: Boolean,
        additionalOptions: Map<String, String>?
    ): Single<String> {
        // Nothing here calls onError; the Single completes only when Adobe invokes the callback,
        // and defaultExperience is the content given for a failed fetch.
        return Single.create { emitter ->
            // Invoke Adobe fetch request and post metrics request for the given box
            val callback = AdobeCallback<String> { result ->
                // Emit Adobe's response back to the caller
                emitter.onSuccess(result)
            }
            val targetRequest = buildRequest(url, user, coverageInfo, additionalOptions)
            val locationRequest = TargetRequest(boxName, targetRequest, defaultExperience, callback)
            // The same parameters are attached both to the location request and to the whole
            // request.
            Target.retrieveLocationContent(listOf(locationRequest), targetRequest)
            // Click metrics are posted right after the fetch is issued, without waiting for its
            // response.
            if (postMetrics)
                postTargetMetrics(boxName, url, user, coverageInfo)
        }
    }

    /**
     * Send metrics to Adobe
     *
     * @param boxName name of the TnT activity
     * @param url the env we are running in
     * @param user the current user
     * @param coverageInfo the current coverage info (nullable)
     */
    fun postTargetMetrics(
        boxName: String,
        url: String,
        user: UserProfile2,
        coverageInfo: CoverageInfo?
    ) {
        // Metrics requests carry only the user parameters, never additionalOptions.
        Target.clickedLocation(boxName, buildRequest(url, user, coverageInfo, null))
    }

    /**
     * Build the request with the required parameters
     *
     * @param environment the env we are running in
     * @param user the current user
     * @param coverageInfo the current coverage info (nullable)
     * @param additionalOptions additional mbox parameters
     *
     * @return Target request params
     */
    private fun buildRequest(
        environment: String,
        user: UserProfile2,
        coverageInfo: CoverageInfo?,
        additionalOptions: Map<String, String>?
    ): TargetParameters {
        val userParams = buildUserParams(environment, user, coverageInfo)
        // Additional options are merged last, so a key equal to a user parameter such as "age"
        // overrides it.
        additionalOptions?.let {
            userParams.putAll(additionalOptions)
        }

        return TargetParameters.Builder()
            .parameters(userParams)
            .build()
    }

    /**
     * Build the user params to be sent to adobe
     *
     * @param environment the env we are running in
     * @param user the current user
     * @param coverageInfo the current coverage info (nullable)
     *
     * @return user target params
     */
    private fun buildUserParams(
        environment: String,
        user: UserProfile2,
        coverageInfo: CoverageInfo?
    ): MutableMap<String, String> {
        // Example: app language "en" and locale country "US" give "en-US", sent as both locale and
        // language.
        val locale = getAppLanguageOrDefault() + "-" + getCurrentLocale().country
        val params = mutableMapOf<String, String>()
        params[TARGET_AGE] = user.age
        params[TARGET_REGION] = user.region
        params[TARGET_GUID] = user.guid
        params[TARGET_LOCALE] = locale
        params[TARGET_LANGUAGE] = locale
        // Gender is sent only when coverage info is present.
        coverageInfo?.let {
            params[TARGET_GENDER] = it.gender
        }
        // Environment key is added only when isNotKpBlank accepts the value.
        if (environment.isNotKpBlank())
            params[TARGET_ENVIRONMENT] = environment
        return params
    }

    companion object {
        private const val TARGET_AGE = "age"
        private const val TARGET_REGION = "RoMRegion"
        private const val TARGET_GUID = "guid"
        private const val TARGET_LOCALE = "a.locale"
        private const val TARGET_LANGUAGE = "language"
        private const val TARGET_GENDER = "gender"
        private const val TARGET_ENVIRONMENT = "config.environment"
    }
}
