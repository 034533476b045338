/*
 * Builds a new analytics provider from a case-insensitive name: countly gives KPCountlyProvider
 * and google gives GoogleProvider, each built from the activity's application context. Any other
 * name gives null. Nothing is cached, so every call constructs a fresh provider.
 */
package org.kp.analytics.providers

import android.app.Activity
import android.content.Context
import org.kp.analytics.log.Logger2

class ProviderRegistry {
    companion object {
        private val TAG = ProviderRegistry::class.java.simpleName
    }

    fun getProvider(providerType: String, activity: Activity): AnalyticsProvider? {
        var provider: AnalyticsProvider? = null
        try{
            when {
                providerType.equals("countly", ignoreCase = true) -> {
                    val context: Context = activity.applicationContext
                    provider = KPCountlyProvider(context)
                }
                providerType.equals("google", ignoreCase = true) -> {
                    val context = activity.applicationContext
                    provider = GoogleProvider(context)
                }
                else -> {
                    provider = null
                }


            }
        } catch (e: NullPointerException) {
            // Only NullPointerException is caught, such as GoogleProvider throws when
            // KPAnalytics.sharedInstance is null. The provider stays null and is returned, while
            // other exceptions propagate.
            Logger2.e(TAG, "Unable to create new provider: $providerType", e)
        }
        return provider
    }
}
