/*
 * Holds build metadata and decides which set of environment URLs the app uses.
 * getEnvironmentConfiguration picks a source only while the cache is null. It uses Mario's
 * selected environment in debug mode or CERT, a local environment for TEST, and production
 * otherwise. The choice is then reused, but subscribing to getEnvironmentUpdatedObservable
 * overwrites it each time Mario emits. shouldSelectEnvironment tells callers when Mario still
 * needs a selection before the configuration can be read.
 */
package org.kp.m.configuration

import com.google.gson.Gson
import io.reactivex.Observable
import java.util.Locale
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.configuration.environment.local.LocalEnvironmentFactory
import org.kp.m.configuration.environment.local.ProdEnvironment
import org.kp.m.configuration.environment.local.create
import org.kp.m.configuration.environment.local.createFromMarioConfiguration
import org.kp.mdk.kpmario.library.core.EnvironmentProvider

class BuildConfigImpl private constructor(
    buildVariant: String,
    private val buildVersion: String,
    private val buildCode: Long,
    private val currentAppName: String,
    private val appInDebugMode: Boolean,
    private val marioComponentProvider: EnvironmentProvider,
    private val gson: Gson,
    private val adobeAppIdKey: String,
    private val quantumMetricUUIdKey: String
) : BuildConfiguration {
    override fun getBuildVersion(): String = buildVersion

    override fun getBuildCode(): Long = buildCode

    override fun getCurrentAppName(): String = currentAppName

    override fun getAdobeAppIdKey(): String = adobeAppIdKey

    override fun getQuantumMetricUUIdKey(): String = quantumMetricUUIdKey

    /**
     * Parsed during construction: "debug" becomes DEBUG. A name outside BuildVariant makes valueOf
     * throw IllegalArgumentException, so creation fails.
     */
    private val buildVariant = BuildVariant.valueOf(buildVariant.uppercase(Locale.US))
    /**
     * Filled by getEnvironmentConfiguration on first use, or by each emission of the update
     * observable.
     */
    private var cachedEnvironmentConfiguration: EnvironmentUrls? = null

    override fun getEnvironmentUpdatedObservable(): Observable<String> =
        marioComponentProvider.environmentUpdatedObservable.map {
            // Side effect inside map, so it only runs while something is subscribed. It replaces
            // whatever was cached, and later reads see the new environment.
            cachedEnvironmentConfiguration = createFromMarioConfiguration(it, gson)
            it.environmentTitle
        }

    /**
     * When the flag is set, even non-debug variants count as debug and read their environments
     * from Mario.
     */
    override fun isAppInDebugMode(): Boolean = appInDebugMode || isRunningDebugVariant()

    val isRunningUITestVariant: Boolean
        get() = buildVariant == BuildVariant.TEST

    override fun isRunningCertVariant(): Boolean = buildVariant == BuildVariant.CERT

    override fun isRunningReleaseVariant(): Boolean = buildVariant == BuildVariant.RELEASE

    override fun isRunningDebugVariant(): Boolean = buildVariant == BuildVariant.DEBUG

    override fun isRunningSideVariant(): Boolean = buildVariant == BuildVariant.SIDE

    override fun getEnvironmentConfiguration(): EnvironmentUrls {
        if (cachedEnvironmentConfiguration == null) {
            cachedEnvironmentConfiguration =
                if (isAppInDebugMode()) marioEnvConfig else if (isRunningCertVariant()) {
                    marioEnvConfig
                } else if (isRunningUITestVariant) {
                    LocalEnvironmentFactory.create()
                } else {
                    // SIDE and RELEASE both land here unless appInDebugMode is set.
                    ProdEnvironment.INSTANCE.create()
                }
        }
        // Fails with IllegalStateException when Mario had no current environment; callers can
        // check shouldSelectEnvironment first.
        check(cachedEnvironmentConfiguration != null) { "KpEnvConfig is null - have you correctly selected a debug environment?" }
        return cachedEnvironmentConfiguration!!
    }

    override fun shouldSelectEnvironment(): Boolean {
        return (isAppInDebugMode() || isRunningCertVariant()) && marioEnvConfig == null
    }

    /**
     * Builds the environment configuration from Mario's currently selected environment, if there is one.
     */
    private val marioEnvConfig: EnvironmentUrls?
        get() = marioComponentProvider.currentEnvironment?.run { createFromMarioConfiguration(this, gson) }

    companion object {
        @Suppress("LongParameterList")
        fun create(
            buildVariant: String,
            buildVersion: String,
            buildCode: Long,
            currentAppName: String,
            appInDebugMode: Boolean,
            marioComponentProvider: EnvironmentProvider,
            gson: Gson,
            adobeAppIdKey: String,
            quantumMetricUUIdKey: String
        ): BuildConfiguration =
            BuildConfigImpl(
                buildVariant,
                buildVersion,
                buildCode,
                currentAppName,
                appInDebugMode,
                marioComponentProvider,
                gson,
                adobeAppIdKey,
                quantumMetricUUIdKey
            )
    }
}
