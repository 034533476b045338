/*
 * Holds the wayfinding facility ids read from a JSON config under the key WayfindingConfig.
 */
package org.kp.m.locationsprovider.config

import org.json.JSONException
import org.json.JSONObject
import org.kp.m.domain.toMutableList

internal object WayfindingConfig : LocationsProviderConfig{
    private var facilityIds : List<String>? = null

    override fun getWayfindingFacilityIds(): List<String> = facilityIds ?: listOf()

    @Throws(JSONException::class)
    override fun loadConfig(config: JSONObject) {
        val facilityIdsJSONArr = config.optJSONArray("facilityIds")

        // Each load replaces the previous list; a missing facilityIds array sets it to null, which
        // the getter reports as empty.
        facilityIds = facilityIdsJSONArr?.toMutableList()
    }

    override fun getKey(): String = "WayfindingConfig"
}
