/*
 * Process-wide in-memory cache of feature JSON objects by key and of deprecated feature names by
 * region; KillSwitch.isFeatureDeprecated reads the region map, and clearMapValues empties both.
 */
package org.kp.m.domain.killswitch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.kp.m.domain.toMutableList

object FeatureStore {
    private val featuresByKey: MutableMap<String, JSONObject> = mutableMapOf()
    private val deprecatedFeaturesByRegion: MutableMap<String, List<String>> = mutableMapOf()

    fun put(key: String, value: JSONObject) {
        // Blank keys are ignored; a repeated key overwrites the earlier object.
        if (key.isNotBlank()) {
            featuresByKey[key] = value
        }
    }

    fun get(key: String): JSONObject? {
        return featuresByKey[key].takeIf {
            featuresByKey.containsKey(key)
        }
    }

    fun clearMapValues() {
        featuresByKey.clear()
        deprecatedFeaturesByRegion.clear()
    }

    /**
     * Returns the live backing map, so later puts and clears show through.
     */
    fun getDeprecatedFeaturePerRegionMap(): Map<String, List<String>> = deprecatedFeaturesByRegion

    @Throws(JSONException::class)
    fun setDeprecatedFeatures(region: String, features: JSONArray?) {
        // A null array leaves any existing entry for the region unchanged.
        features?.let {
            deprecatedFeaturesByRegion[region] = it.toMutableList()
        }
    }
}
