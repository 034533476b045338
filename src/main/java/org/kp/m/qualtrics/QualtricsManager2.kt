/*
 * QualtricsManager2 connects the Qualtrics SDK to app state. Each entry point initializes the SDK
 * for one intercept, chosen by build variant through getInterceptId. Properties are set and
 * targeting is evaluated only after a passing init result. Language and region properties come
 * from the app language setting and the session user's region. Some paths show the survey
 * themselves when targeting passes, others pass the pass flag and survey URL to a caller callback,
 * and sendQualifyingEvent only sets properties. The single-event display path and
 * sendQualifyingEvent first require both the platform feature flag and the APP_SAR kill switch.
 */
package org.kp.m.qualtrics

import android.content.Context
import com.qualtrics.digital.Qualtrics
import java.util.Locale
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.user.Region
import org.kp.m.core.usersession.usecase.UserSessionManager

class QualtricsManager2(
    private val appContext: Context,
    private val buildConfiguration: BuildConfiguration,
    private val sessionManager: UserSessionManager,
    private val qualtrics: Qualtrics,
    private val killSwitch: KillSwitch,
    private val platformConfigRepository: PlatformConfigProvider
) : QualtricsManager {

    /**
     * Both identifiers are passed unchanged to every initialize and initializeProject call in this
     * class.
     */
    private val brandCode = "BRAND_ID_PLACEHOLDER"
    private val projectId = "PROJECT_ID_PLACEHOLDER"

    override fun displayQualtricsCreative(interceptType: InterceptType, event: Pair<String, String>) {
        if (!isQualtricsEnabled())
            return

        // Both gates must hold, the platform flag above and this kill switch, or the SDK is never
        // initialized.
        if (killSwitch.getFeatureEnabled("APP_SAR")) {
            qualtrics.initialize(
                brandCode,
                projectId,
                getInterceptId(interceptType),
                appContext
            ) { result ->
                if (result.passed()) {
                    // Properties are set only inside the passing branch, so a failed init leaves
                    // them untouched.
                    setLanguageAndRegionProperties()
                    qualtrics.properties.setString(event.first, event.second)
                    // The survey is shown only when targeting also passes; a failing init or
                    // targeting result ends with nothing shown and nothing reported.
                    qualtrics.evaluateTargetingLogic { result ->
                        if (result.passed()) {
                            qualtrics.display(appContext)
                        }
                    }
                }
            }
        }
    }

    override fun initQualtricsWithInterceptType(
        interceptType: InterceptType,
        function: ((Boolean, String) -> Unit)?
    ) {
        qualtrics.initialize(
            brandCode,
            projectId,
            getInterceptId(interceptType),
            appContext
        ) { result ->
            if (result.passed()) {
                setLanguageAndRegionProperties()
                // The callback gets the targeting pass flag and survey URL even when targeting
                // fails, but it is never invoked if init fails.
                qualtrics.evaluateTargetingLogic { result ->
                    function?.let { callback ->
                        callback.invoke(
                            result.passed(),
                            result.getSurveyUrl()
                        )
                    }
                }
            }
        }
    }

    override fun initQualtricsWithInterceptType(
        interceptType: InterceptType,
        customProperties: List<Pair<String, String>>,
        function: ((Boolean, String) -> Unit)?
    ) {
        qualtrics.initialize(
            brandCode,
            projectId,
            getInterceptId(interceptType),
            appContext
        ) { result ->
            if (result.passed()) {
                // This overload sets only the caller's pairs, not the language and region
                // properties.
                setCustomProperties(customProperties)
                qualtrics.evaluateTargetingLogic { result ->
                    function?.let { callback ->
                        callback.invoke(
                            result.passed(),
                            result.getSurveyUrl()
                        )
                    }
                }
            }
        }
    }

    /**
     * This overload has no platform flag or kill switch check, unlike the single-event one.
     */
    override fun displayQualtricsCreative(interceptType: InterceptType, events: MutableList<Pair<String, String>>) {
        qualtrics.initialize(
            brandCode,
            projectId,
            getInterceptId(interceptType),
            appContext
        ) { result ->
            if (result.passed()) {
                // map is used only for its side effect of setting each pair, before language and
                // region are set.
                events.map {
                    qualtrics.properties.setString(it.first, it.second)
                }
                setLanguageAndRegionProperties()

                qualtrics.evaluateTargetingLogic { result ->
                    if (result.passed()) {
                        qualtrics.display(appContext)
                    }
                }
            }
        }
    }

    override fun initQualtricsWithEvaluateInterceptType(
        interceptType: InterceptType,
        function: ((Boolean, String) -> Unit)?
    ) {
        qualtrics.initializeProject(
            brandCode,
            projectId,
            appContext
        ) { intercept ->
            val interceptId = getInterceptId(interceptType)
            // The init callback returns results keyed by intercept id; if the chosen id is absent
            // or did not pass, the callback is never called.
            intercept[interceptId]?.let { result ->
                if (result.passed()) {
                    setLanguageAndRegionProperties()
                    qualtrics.evaluateIntercept(interceptId) { result ->
                        function?.let { callback ->
                            callback.invoke(
                                result?.passed() ?: false,
                                result?.getSurveyUrl().orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }

    // Release builds use the production intercept ids, all others the development ones.
    fun getInterceptId(type: InterceptType): String =
        if (buildConfiguration.isRunningReleaseVariant()) type.prodInterceptId else type.devInterceptId

    override fun sendQualifyingEvent(
        interceptType: InterceptType,
        event: Pair<String, String>
    ) {
        if (!isQualtricsEnabled())
            return

        // Nothing is evaluated or displayed here; the event pair is only set as a property.
        if (killSwitch.getFeatureEnabled("APP_SAR")) {
            qualtrics.initialize(
                brandCode,
                projectId,
                getInterceptId(interceptType),
                appContext
            ) { result ->
                if (result.passed()) {
                setLanguageAndRegionProperties()
                qualtrics.properties.setString(event.first, event.second)
                }
            }
        }
    }

    /**
     * A null config or any null step in the flag chain yields false, which makes the gated paths
     * return early.
     */
    fun isQualtricsEnabled(): Boolean = platformConfigRepository.getPlatformConfig()?.platformFeatureFlag?.qualtricsInAppRating ?: false

    fun setCustomProperties(customProperties: List<Pair<String, String>>) {
        customProperties.forEach { pair ->
            qualtrics.properties.setString(pair.first, pair.second)
        }
    }
    fun setLanguageAndRegionProperties(){
        // The value sent is the kpRegionCode of the looked-up Region, not the raw session string.
        val region = Region.lookupByKpRegionCode(sessionManager.user.region)
        // The language is uppercased with the device default locale, so a value of en is sent as
        // EN.
        val language = (getAppLanguageOrDefault()).uppercase(Locale.getDefault())
        qualtrics.properties.setString(LANGUAGE_KEY,language)
        qualtrics.properties.setString(REGION_KEY, region.kpRegionCode)
    }

    companion object {
        const val LANGUAGE_KEY = "Q_Language"
        const val REGION_KEY = "Q_Region"
    }
}
