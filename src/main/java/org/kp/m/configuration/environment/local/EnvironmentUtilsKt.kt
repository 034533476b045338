/*
 * Helpers that assemble EnvironmentUrls from a Mario config and flagship extras, taken either from
 * a provider or by parsing the config's extras JSON, plus helpers that normalise URL strings.
 */
@file:JvmName("EnvironmentUtilsKt")

package org.kp.m.configuration.environment.local

import com.google.gson.Gson
import org.kp.m.configuration.environment.EnvironmentConfiguration
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.configuration.environment.EnvironmentUrlsImpl
import org.kp.m.configuration.environment.FlagshipEnvironmentExtras
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig

/**
 * Pairs the provider's Mario config, fetched with no extras, with its flagship extras.
 */
fun EnvironmentConfigProvider.create(): EnvironmentUrls {
    return EnvironmentUrlsImpl(EnvironmentConfiguration(getMarioEnvironmentConfig(), flagshipEnvironmentConfig))
}

@JvmOverloads
fun String.getUrlWithScheme(addTrailingSlash: Boolean = false): String {
    val prefixedUrl = if (this.startsWith("http://") || this.startsWith("https://")) {
        this
    } else {
        "https://$this"
    }
    return if (addTrailingSlash && !this.endsWith("/")) {
        "$prefixedUrl/"
    } else {
        prefixedUrl
    }
}

fun createFromMarioConfiguration(
    marioEnvironmentConfiguration: EnvironmentConfig,
    gson: Gson
): EnvironmentUrls {
    // The extras are JSON text; when they are absent, both flagship fields are null.
    val flagshipEnvironmentExtras = if (null != marioEnvironmentConfiguration.extras) {
        gson.fromJson<FlagshipEnvironmentExtras>(
            marioEnvironmentConfiguration.extras,
            FlagshipEnvironmentExtras::class.java
        )
    } else {
        FlagshipEnvironmentExtras(null, null)
    }

    return EnvironmentUrlsImpl(EnvironmentConfiguration(marioEnvironmentConfiguration, flagshipEnvironmentExtras))
}

fun EnvironmentConfigProvider.getMarioEnvironmentConfig(gson: Gson): EnvironmentConfig {
    // Serialising the extras and passing them as the extra argument lets the returned config carry
    // them, which is the reverse of createFromMarioConfiguration.
    val flagshipEnvironmentConfigJson = gson.toJson(flagshipEnvironmentConfig)
    return getMarioEnvironmentConfig(flagshipEnvironmentConfigJson)
}

/**
 * True when the string holds a %s placeholder for String.format.
 */
fun String.isUrlInjectable() = contains("%s")
