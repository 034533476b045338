/*
 * Decides feature availability three ways: a feature is off when listed in a response's region
 * features array, a separate map of explicit flags defaults to off, and region deprecation is
 * looked up in FeatureStore.
 */
package org.kp.m.domain.killswitch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.kp.mdk.log.KaiserDeviceLog

object KillSwitch {

    @JvmStatic
    fun isFeaturedEnabled(jsonKey: String, response: HashMap<String, JSONObject>?, logger: KaiserDeviceLog?): Boolean {
        try {
            val regionContent = response?.get("region")
            val jsonElement = regionContent?.get("features") as JSONArray?
            if (jsonElement != null) {
                val start = 0
                val end = jsonElement.length()
                var index: Int
                index = start
                while (index < end) {
                    if (jsonKey.equals(jsonElement.get(index).toString(), true)) {
                        return false
                    }
                    index++
                }
            }
        } catch (e: JSONException) {
            logger?.e("KillSwitch", "Error occurred while parsing", e)
        }
        return true
    }

    private var featureMap = hashMapOf<String, Boolean>()
    fun setFeatureEnabled(key: String, value: Boolean) {
        featureMap[key] = value
    }

    /**
     * Unknown or null names read as false.
     */
    fun getFeatureEnabled(featureName: String?): Boolean {
        return (featureMap[featureName] ?: false)
    }

    fun clearFeaturesMap() {
        featureMap = hashMapOf()
    }

    /**
     * True only when the region has an entry whose list contains the exact key; unlike
     * isFeaturedEnabled, matching is case-sensitive.
     */
    fun isFeatureDeprecated(featureKey: String, loggedInUserRegion: String): Boolean {
        return FeatureStore.getDeprecatedFeaturePerRegionMap().let { deprecatedFeatureList ->
            if (deprecatedFeatureList.containsKey(loggedInUserRegion)) {
                deprecatedFeatureList[loggedInUserRegion]?.contains(featureKey)
            } else {
                false
            }
        } ?: false
    }

    val areHCOFeaturesEnabled: Boolean
        get() = getFeatureEnabled("HCO")
}
