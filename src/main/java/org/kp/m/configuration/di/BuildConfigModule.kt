/*
 * Builds the app's BuildConfiguration from build metadata. It always wires in EnvironmentManager
 * as the Mario environment provider, so callers never supply one.
 */
package org.kp.m.configuration.di

import com.google.gson.Gson
import org.kp.m.configuration.BuildConfigImpl
import org.kp.m.configuration.BuildConfiguration
import org.kp.mdk.kpmario.library.core.EnvironmentManager

object BuildConfigModule {
    /**
     * An unknown buildVariant string makes this call throw, since BuildConfigImpl parses it on
     * construction.
     */
    @Suppress("LongParameterList")
    fun providesBuildConfiguration(
        buildVariant: String,
        buildVersion: String,
        buildCode: Long,
        appName: String,
        appInDebugMode: Boolean,
        adobeAppIdKey: String,
        quantumMetricUUIdKey: String,
        gson: Gson
    ): BuildConfiguration = BuildConfigImpl.create(
        buildVariant,
        buildVersion,
        buildCode,
        appName,
        appInDebugMode,
        EnvironmentManager,
        gson,
        adobeAppIdKey,
        quantumMetricUUIdKey
    )
}
