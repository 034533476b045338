/*
 * Holds the API, web, OAuth, interrupt and optional MFA URLs for one named environment.
 * createFromJSON reads a raw JSON resource through parseJsonToEnvArray, picks the entry with a
 * matching title and wraps its strings as URLs. The instance exposes these as strings, choosing
 * the Spanish or English web URL once, at construction, from the app language. isProd and
 * mfaEnabled derive flags from these values.
 */
package org.kp.mdk.kpconsumerauth.model

import android.content.Context
import androidx.annotation.RawRes
import com.google.gson.Gson
import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

data class EnvironmentConfig @JvmOverloads constructor(
    private val mApiURL: URL,
    private val mEnglishWebURL: URL,
    private val mSpanishWebURL: URL,
    private val mOAuthApiURL: URL,
    private val mInterruptURL: URL,
    private val mMFAEnvironmentURL: URL? = null
) : Serializable {
    companion object {
        data class Environment(
            val title: String,
            val apiURL: String,
            val englishWebURL: String,
            val spanishWebURL: String,
            val oauthBaseUrl: String,
            val interruptURL: String
        ) : Serializable

        val DEFAULT = "default"
        val MOCK = "mock"

        @Throws(MalformedURLException::class)
        fun createFromJSON(context: Context, name: String, @RawRes jsonID: Int? = null): EnvironmentConfig? {
            val environments = parseJsonToEnvArray(context, jsonID ?: R.raw.kpca_kpenvironments)
            for (environment in environments) {
                if (environment.title == name) {
                    return EnvironmentConfig(
                        URL(environment.apiURL),
                        URL(environment.englishWebURL),
                        URL(environment.spanishWebURL),
                        URL(environment.oauthBaseUrl),
                        URL(environment.interruptURL)
                    )
                }
            }
            return null
        }

        internal fun parseJsonToEnvArray(context: Context, @RawRes jsonID: Int): Array<Environment> {
            // Reads the whole resource as text, closing the reader afterwards, and maps a
            // top-level JSON array onto Environment entries.
            return Gson().fromJson(
                context.resources.openRawResource(jsonID).bufferedReader().use { it.readText() },
                Array<Environment>::class.java
            )
        }
    }

    // Spanish web URL when the app language is Spanish, English otherwise.
    private fun getLocaleBasedURL(): URL {
        return if (LocaleUtils.getAppLanguage() == "es") mSpanishWebURL else mEnglishWebURL
    }

    /**
     * A case-insensitive substring test on the current webURL, so reassigning webURL changes the
     * result.
     */
    internal fun isProd(): Boolean =
        this.webURL.contains("healthy", true) || this.webURL.contains("identityauth", true)

    var apiURL: String = mApiURL.toString()
    /**
     * Fixed at construction, so a later change of app language does not update it.
     */
    var webURL: String = getLocaleBasedURL().toString()
    var oAuthApiURL: String = mOAuthApiURL.toString()
    val interruptURL: String = mInterruptURL.toString()
    val mfaEnvironmentURL: String? = mMFAEnvironmentURL?.toString()
    fun mfaEnabled(): Boolean = mMFAEnvironmentURL != null
}
