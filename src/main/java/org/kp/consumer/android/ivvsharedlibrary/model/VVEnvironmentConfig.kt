/*
 * Serializable environment settings that reject any base URL not using https when constructed,
 * then expose mutable string copies of the URL, labels and environment name.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import java.io.Serializable
import java.net.URL

data class VVEnvironmentConfig(
    private val mTitle: String? = "qa",
    private val mBaseURL: URL,
    private val mEnvLabel: String,
    private val mEsbEnvLabel: String,
    private val mEnvironment: String? = ""
) : Serializable {

    // the environment must have a secure (https) baseURL
    var baseURL: String = validate(mBaseURL).toString()
    var envLabel: String = mEnvLabel
    var esbEnvLabel: String = mEsbEnvLabel
    /**
     * A null environment becomes an empty string, so this property is never null after
     * construction.
     */
    var environment: String = mEnvironment ?: ""

    private fun validate(url: URL): URL {
        if (url.protocol != "https") {
            // Thrown during construction because baseURL's initializer calls validate, so no
            // instance is created with a non-https URL.
            throw java.lang.IllegalArgumentException("URL must be set with a secure ('https') protocol")
        }
        return url
    }
}
