/*
 * Supplies video visit support settings and a network quality result from the cached AEM
 * configuration, and loads that configuration when it is absent. Each public method starts with
 * loadAemConfigurationContent. getSignalStrengthInfo then makes the configured Android URL
 * absolute and builds a NetworkStrengthEvaluator. NetworkQualityEmitterCallback turns that
 * evaluator's listener callbacks into an RxJava Single.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.networkStrength

import android.content.Context
import io.reactivex.SingleEmitter
import io.reactivex.Single
import java.net.MalformedURLException
import java.net.URL
import org.kp.m.appts.VideoVisitNavigationHandler
import org.kp.m.appts.model.AemConfiguration
import org.kp.m.appts.util.VideoVisitConfigLoader
import org.kp.m.commons.SessionManager
import org.kp.m.commons.connection.NetworkQuality
import org.kp.m.commons.connection.NetworkQualityListener
import org.kp.m.configuration.BuildConfiguration
import org.kp.mdk.log.KaiserDeviceLog

class NetworkStrengthRepositoryImpl(
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val context: Context,
    private val logger: KaiserDeviceLog
) : EpicNetworkStrengthRepository {

    private companion object {
        private const val TAG = "Appointments:NetworkStrengthRepositoryImpl"

        /**
         * Starts the evaluation with a listener bound to this emitter, so the Single completes
         * when the monitor reports back.
         */
        private fun evaluateAndEmit(wrapper: NetworkStrengthEvaluator, it: SingleEmitter<NetworkQuality>) {
            wrapper.evaluate(NetworkQualityEmitterCallback(it))
        }
    }

    /**
     * Returns the cached configuration; if none is cached, runs VideoVisitConfigLoader once and
     * reads the cache again. The result can still be null, and the second log records whether it
     * is.
     */
    private fun loadAemConfigurationContent(context: Context): AemConfiguration? {
        val vvNavigator = VideoVisitNavigationHandler
        var mAEMConfigurationContent = vvNavigator.getAEMConfigurationContent()
        if (mAEMConfigurationContent == null) {
            logger.d(
                TAG,
                "AEMConfigurationContent is null"
            )
            val task =
                VideoVisitConfigLoader(
                    context,
                    sessionManager = kpSessionManager,
                    buildConfiguration = buildConfiguration,
                    kaiserDeviceLog = logger
                )
            task.runVVConfigurationTask()
            mAEMConfigurationContent = vvNavigator.getAEMConfigurationContent()
            logger.d(
                TAG,
                "AEM config is loaded! Is mAEMConfigurationContent null? " + (null == mAEMConfigurationContent)
            )
        }
        return mAEMConfigurationContent
    }

    override fun getEmailString(): String? =
        loadAemConfigurationContent(context)?.ivvSupportReport?.kpSupportEmailAddress

    /**
     * Wrapped in defer, so the configuration lookup and evaluator setup run at each subscription
     * rather than at call time. If the configuration or the session context is null, a !! throws,
     * and defer hands that exception to the subscriber as an error.
     */
    override fun getSignalStrengthInfo(): Single<NetworkQuality> = Single.defer {
            val sessionContext = kpSessionManager.context
            val aemConfiguration = loadAemConfigurationContent(sessionContext)
            val networkCheckConfig = aemConfiguration?.preNetworkCheck
            val url = resolveAndroidUrl(aemConfiguration!!)
            val maxTestDurationInSeconds = networkCheckConfig?.maxTestDurationInSeconds ?: 0
            val thresholdKbs = networkCheckConfig?.thresholdKbs ?: 0L

            val contextProvider = kpSessionManager.context!!
            val wrapper =
                NetworkStrengthEvaluator(
                    url,
                    thresholdKbs,
                    contextProvider,
                    maxTestDurationInSeconds,
                    logger
                )
            Single.create<NetworkQuality> { evaluateAndEmit(wrapper, it) }
        }

    /**
     * Returns false when the configuration, its support report or the flag itself is missing.
     */
    override fun isKpSupportEnabled(): Boolean =
        loadAemConfigurationContent(context)?.ivvSupportReport?.isKpSupportEnabled
            ?: false

    private fun resolveAndroidUrl(aemConfiguration: AemConfiguration): String {
        var url = aemConfiguration.preNetworkCheck.androidURL
        if (url.startsWith("http").not()) {
            // Android domain is incomplete, attach the keep alive URL's domain string.
            try {
                val sessionKeepAliveUrl = buildConfiguration.getEnvironmentConfiguration().sessionKeepAliveUrl
                url = "https://${URL(sessionKeepAliveUrl).host}$url"
            } catch (e: MalformedURLException) {
                logger.e(
                    TAG,
                    "Unable to extract domain from keep alive URL",
                    e
                )
            }
        }
        return url
    }

    /**
     * Maps the two listener outcomes onto the emitter: a reported status becomes onSuccess, and an
     * undetermined result becomes onError with an IllegalStateException.
     */
    private class NetworkQualityEmitterCallback(private val emitter: SingleEmitter<NetworkQuality>) : NetworkQualityListener {
        override fun unableToDetermineNetworkQuality() {
            emitter.onError(IllegalStateException(" Cant Determine Network Strength"))
        }

        override fun networkQualityStatus(networkQuality: NetworkQuality) {
            emitter.onSuccess(networkQuality)
        }
    }

}
