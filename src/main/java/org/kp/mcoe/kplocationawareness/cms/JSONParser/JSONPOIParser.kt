/*
 * Converts a JSON array of point-of-interest objects into PointOfInterest models, one per element
 * in array order. parseJson delegates to the loop in parsePointOfInterest, which calls parsePOI
 * for each index and appends each result to the mPOIList field.
 */
package org.kp.mcoe.kplocationawareness.cms.JSONParser

import org.json.JSONArray
import org.json.JSONException
import org.kp.mcoe.kplocationawareness.model.Coordinate
import org.kp.mcoe.kplocationawareness.model.PointOfInterest

/**
 * Parses the JSON array which contains the Points of Interest.
 */
class JSONPOIParser (private val mJsonArray: JSONArray) {
    /**
     * Kept across calls, so each parseJson call appends to this same list and returns it.
     */
    private val mPOIList: MutableList<PointOfInterest> = ArrayList()

    private fun parsePOI(counter: Int): PointOfInterest {
        val poi: PointOfInterest
        poi = PointOfInterest()
        val coordinate: Coordinate
        // A JSONException partway through, such as from a missing Coordinate object, leaves the
        // POI with only the fields set before it and no coordinate, and the POI is still returned.
        try {
            poi.setPwPoiId(mJsonArray.optJSONObject(counter).optInt("PWPoiId"))
            poi.setBeaconMinorId(mJsonArray.optJSONObject(counter).optInt("KPBeaconMinorId"))
            poi.setDepartmentId(mJsonArray.optJSONObject(counter).optInt("KPDepartmentId"))
            poi.setDescription(mJsonArray.optJSONObject(counter).optString("KPDescription"))
            poi.setFloorLevel(mJsonArray.optJSONObject(counter).optInt("KPFloorLevel"))
            poi.setName(mJsonArray.optJSONObject(counter).optString("KPName"))
            poi.setEnabledEndDate(mJsonArray.optJSONObject(counter).optString("KPEnabledEndDate"))
            poi.setEnabledStartDate(mJsonArray.optJSONObject(counter).optString("KPEnabledStartDate"))
            poi.setFacilityId(mJsonArray.optJSONObject(counter).optInt("KPFacilityId"))
            coordinate = Coordinate()
            // X or Y missing inside the Coordinate object become 0 through optInt.
            coordinate.setXCoordinate(mJsonArray.optJSONObject(counter).getJSONObject("Coordinate").optInt("X"))
            coordinate.setYCoordinate(mJsonArray.optJSONObject(counter).getJSONObject("Coordinate").optInt("Y"))
            poi.setCoordinate(coordinate)
        } catch (e: JSONException) {
            "Exception in parsing POI" + e.message
        }

        return poi

    }

    private fun parsePointOfInterest(): List<PointOfInterest> {
        var counter: Int
        val length = mJsonArray.length()
        // An empty array skips the do-while, which would otherwise run once, and the list is
        // returned unchanged.
        if (length > 0) {
            counter = 0
            do {
                mPOIList.add(parsePOI(counter))
            } while (++counter < length)
        }
        return mPOIList
    }

    fun parseJson(): List<PointOfInterest> {
        return parsePointOfInterest()
    }

    companion object {
        private const val TAG = "JSONPOIParser"
    }
}
