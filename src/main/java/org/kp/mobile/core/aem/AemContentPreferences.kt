/*
 * Turns stored content into FeatureAccessCopy values for deprecation and kill-switch notices. A
 * JSON string kept in SharedPreferences under one key is parsed with Gson into AemContent on every
 * read. When isKpBlank holds for that string, the bundled aem_content raw resource is parsed
 * instead. The Single-returning methods wait until subscription to do the lookup. A companion
 * helper then picks the message map, tries the feature's key, then "default", and otherwise emits
 * an error.
 */
package org.kp.mobile.core.aem

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.kp.mobile.core.R
import org.kp.m.domain.isKpBlank

class AemContentPreferences(
    val context: Context,
    val sharedPreference: SharedPreferences,
    val gson: Gson
) :
    LocalAemContentPreferenceRepo {

    companion object {
        /**
         * The one SharedPreferences key that setCreateContentPreference writes and
         * getContentFromSharedPreferences reads.
         */
        const val preferenceKey = "AemContentPreference"

        /**
         * Tries the deprecated map with the feature's key, then with "default". For example, a key
         * "x" absent from the map, with a "default" entry present, yields the default copy. A
         * missing map and a missing entry both give the same error.
         */
        private fun subscribeDeprecated(
            preferences: AemContentPreferences,
            featureContentKey: FeatureContentKey,
            emitter: SingleEmitter<FeatureAccessCopy>
        ) {
            val aemKillswitchContent = preferences.getContentFromSharedPreferences().killswitchContent

            aemKillswitchContent.deprecated?.let {
                preferences.buildMessage(featureContentKey.key, it, aemKillswitchContent, true)?.let {
                    emitter.onSuccess(it)
                } ?: preferences.buildMessage("default", it, aemKillswitchContent, true)?.let {
                    emitter.onSuccess(it)
                } ?: emitter.onError(
                    IllegalStateException("Deprecated Message not found for ${featureContentKey.key}")
                )
            } ?: emitter.onError(IllegalStateException("Deprecated Message not found for ${featureContentKey.key}"))
        }

        private fun subscribeKillSwitch(
            preferences: AemContentPreferences,
            featureContentKey: FeatureContentKey,
            emitter: SingleEmitter<FeatureAccessCopy>
        ) {
            val aemKillswitchContent = preferences.getContentFromSharedPreferences().killswitchContent
            // Same two-step lookup as the deprecated path, but over the kill map and with
            // isDeprecated false, so only killSwitchMessage is set.
            aemKillswitchContent.kill?.let { aemKillswitchContentKill ->
                preferences.buildMessage(featureContentKey.key, aemKillswitchContentKill, aemKillswitchContent, false)?.let {
                    emitter.onSuccess(it)
                } ?: preferences.buildMessage("default", aemKillswitchContentKill, aemKillswitchContent, false)
                    ?.let {
                        emitter.onSuccess(it)
                    }
                ?: emitter.onError(
                    IllegalStateException("KillSwitch Message not found for ${featureContentKey.key}")
                )
            }
                ?: emitter.onError(IllegalStateException("KillSwitch Message not found for ${featureContentKey.key}"))

        }
    }

    /**
     * Puts the entry's message into deprecatedMessage or killSwitchMessage, chosen by
     * isDeprecated. The button and store URL always come from the android entries of the shared
     * content. Returns null when key is absent from messages.
     */
    fun buildMessage(
        key: String,
        messages: Map<String, CopyMessage>,
        killswitchContent: KillswitchContent,
        isDeprecated: Boolean
    ): FeatureAccessCopy? {
        messages[key]?.let {
            return if (isDeprecated)
                FeatureAccessCopy(
                    deprecatedMessage = it.message,
                    goToStoreButton = killswitchContent.button.android,
                    storeUrl = killswitchContent.url.android,
                    header = it.header
                )
            else
                FeatureAccessCopy(
                    killSwitchMessage = it.message,
                    goToStoreButton = killswitchContent.button.android,
                    storeUrl = killswitchContent.url.android,
                    header = it.header
                )
        } ?: return null
    }

    /**
     * Clears every key in this SharedPreferences instance, not only preferenceKey.
     */
    override fun clearData() {
        this.sharedPreference.edit().clear().apply()
    }

    /**
     * use closes the reader even when reading throws.
     */
    fun readDefaultContent(): String {
        return context.resources.openRawResource(R.raw.aem_content).bufferedReader().use { json -> json.readText() }
    }

    /**
     * Nothing is cached: each call re-reads preferences and may re-open the raw resource. Gson
     * throws if the chosen string is not valid JSON.
     */
    override fun getContentFromSharedPreferences(): AemContent {
        val storedAemContentValue = this.sharedPreference.getString(preferenceKey, null)
        // Falls back to the bundled content when nothing has been stored yet
        return gson.fromJson(
            if (storedAemContentValue.isKpBlank()) {
                readDefaultContent()
            } else {
                storedAemContentValue
            }, AemContent::class.java
        )
    }

    /**
     * Single.create runs the lookup on each subscription, so content written after this call is
     * still seen. An exception thrown while reading or parsing reaches the subscriber through
     * onError.
     */
    override fun getDeprecatedAemContent(featureContentKey: FeatureContentKey): Single<FeatureAccessCopy> {
        return Single.create {
            subscribeDeprecated(this, featureContentKey, it)
        }
    }

    override fun getKillSwitchAemContent(featureContentKey: FeatureContentKey): Single<FeatureAccessCopy> {
        return Single.create {
            subscribeKillSwitch(this, featureContentKey, it)
        }
    }

    /**
     * Stores the string without checking it. apply writes to disk asynchronously, but later reads
     * in this process see the new value at once.
     */
    override fun setCreateContentPreference(jsonContent: String) {

        this.sharedPreference.edit().putString(preferenceKey, jsonContent).apply()
    }
}
