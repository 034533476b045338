/*
 * Builds one AwarenessBeacon from a JSON object by reading its facility id, beacon UUID and
 * description as strings.
 */
package org.kp.mcoe.kplocationawareness.cms.JSONParser

import org.json.JSONObject
import org.kp.mcoe.kplocationawareness.model.AwarenessBeacon

/**
 * Parses a beacon from the json object
 */
class JSONAwarenessBeaconParser(private val mJsonObject: JSONObject) {

    /**
     * Absent keys do not throw, because optString substitutes its default.
     */
    fun parseAwarenessBeacon(): AwarenessBeacon {
        val facilityId = mJsonObject.optString("KPFacilityId")
        val beaconUuid = mJsonObject.optString("KPBeaconUUID")
        val beaconDescription = mJsonObject.optString("KPBeaconDescription")
        return AwarenessBeacon(facilityId, beaconUuid, beaconDescription)

    }

}
