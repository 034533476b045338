/*
 * Turns one facility JSON object into a Facility model. parseJson creates the Facility, then fills
 * in its floors, its scalar fields and its arrival messages in that order, each step writing into
 * the shared mFacility field. The floor and arrival-message steps each catch any exception, so a
 * missing or malformed array leaves that part unset while the other parts are still filled.
 */
package org.kp.mcoe.kplocationawareness.cms.JSONParser

import org.json.JSONException
import org.json.JSONObject
import org.kp.mcoe.kplocationawareness.model.ArrivalMessage
import org.kp.mcoe.kplocationawareness.model.Facility
import org.kp.mcoe.kplocationawareness.model.Floor

/**
 * Parses the JSon which contains Facility Details
 */
class JSONFacilityParser(private val mJsonObject: JSONObject) {
    /**
     * Null until parseJson runs, and the private parse steps dereference it with !!, so they
     * depend on parseJson creating it first.
     */
    private var mFacility: Facility? = null

    private fun parseArrivalMessage() {
        try {
            val arrivalMessages = ArrayList<ArrivalMessage>()
            // If the array key is absent, optJSONArray yields null and this call throws, so the
            // catch below skips setArrivalMessage entirely.
            val length = mJsonObject.optJSONArray(ARRIVAL_MESSAGE_TAG).length()
            // The guard is needed because a do-while body runs once even for an empty array; for
            // length 2 the loop visits i = 0 and i = 1.
            if (length > 0) {
                var i = 0
                do {
                    val arrivalMessage = ArrivalMessage()
                    arrivalMessage.setMessageLocality(mJsonObject.optJSONArray(ARRIVAL_MESSAGE_TAG).optJSONObject(i).optString("KPArrivalMessageLocality"))
                    arrivalMessage.setMessageText(mJsonObject.optJSONArray(ARRIVAL_MESSAGE_TAG).optJSONObject(i).optString("KPArrivalMessageText"))
                    arrivalMessages.add(arrivalMessage)
                } while (++i < length)
            }
            mFacility!!.setArrivalMessage(arrivalMessages)


        } catch (e: Exception) {
            "Exception in parsing Arrival Message" + e.message
        }

    }

    private fun parseFacility() {
        mFacility!!.setFacilityShortName(mJsonObject.optString("KPFacilityShortName"))
        mFacility!!.setFacilityId(mJsonObject.optInt("KPFacilityId"))
        mFacility!!.setFacilityType(mJsonObject.optString("KPFacilityType"))
        mFacility!!.setEnabledStartDate(mJsonObject.optString("KPEnabledStartDate"))
        mFacility!!.setEnabledEndDate(mJsonObject.optString("KPEnabledEndDate"))
        // The enabled state is taken from KPHasFacilityMap.
        mFacility!!.setEnabled(mJsonObject.optBoolean("KPHasFacilityMap"))
        mFacility!!.setFacilityName(mJsonObject.optString("KPFacilityName"))
        mFacility!!.setFacilityEnvironment(mJsonObject.optString("KPFacilityEnvironment"))
    }

    private fun parseFloor() {
        val floors = ArrayList<Floor>()
        try {
            val length = mJsonObject.optJSONArray("KPFloors").length()
            if (length > 0) {
                var i = 0
                do {
                    val floor = Floor()
                    floor.setFloorName(mJsonObject.optJSONArray("KPFloors").optJSONObject(i).optString("KPFloorName"))
                    // Unlike the name lookup, getJSONObject throws when element i is not an
                    // object, and the catch then drops every floor gathered so far.
                    floor.setLevel(mJsonObject.optJSONArray("KPFloors").getJSONObject(i).optInt("KPLevel"))
                    floor.setPWFloorId(mJsonObject.optJSONArray("KPFloors").getJSONObject(i).optInt("PWFloorId"))
                    floors.add(floor)
                } while (++i < length)
            }
            mFacility!!.setFloor(floors)
        } catch (e: Exception) {
            "Exception in parsing Floor" + e.message
        }

    }

    fun parseJson(): Facility {
        mFacility = Facility()
        parseFloor()
        parseFacility()
        parseArrivalMessage()
        return mFacility as Facility
    }

    companion object {
        private const val TAG = "JSONFacilityParser"
        private const val ARRIVAL_MESSAGE_TAG = "KPArrivalMessages"
    }
}
