/*
 * Converts one doctor search result JSON object into a list of DoctorDetails cards. An object with
 * a "location_count" key is flattened field by field. Shared doctor fields are read once, then one
 * card is built per numbered location from keys prefixed "location1_", "location2_" and so on. Any
 * other object is mapped directly onto DoctorDetails by Gson. A JsonSyntaxException is logged
 * rather than thrown, and whatever cards were already added are returned.
 */
package org.kp.m.finddoctor.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import org.kp.m.finddoctor.model.DoctorDetails
import org.kp.m.finddoctor.util.FindDoctorUtils.getList
import org.kp.m.finddoctor.util.FindDoctorUtils.getString
import org.kp.mdk.log.KaiserDeviceLog

object DoctorDetailsJsonParser {

    /**
     * Always returns a new mutable list, which is empty for a null input.
     */
    fun parseJson(jsonObject: JsonObject?, kaiserDeviceLog: KaiserDeviceLog): MutableList<DoctorDetails> {
        val searchResultCardModelList= mutableListOf<DoctorDetails>()

        try {
            if (jsonObject != null) {
                // The presence of the key alone selects the flattened path; its value is parsed in
                // populateLocations.
                if (jsonObject.has("location_count")) {
                    populateLocations(jsonObject, searchResultCardModelList, kaiserDeviceLog)
                } else {
                    // A JSON object that does not fit DoctorDetails throws JsonSyntaxException.
                    // That exception is caught below and leaves the list empty.
                    val doctorDetails = Gson().fromJson(jsonObject.toString(), DoctorDetails::class.java)
                    searchResultCardModelList += doctorDetails
                }
            }
        } catch (e: JsonSyntaxException) {
            kaiserDeviceLog.e("FindDoctor: DoctorDetailsJsonParser", "Error in parseJson() invalid json")
        }

        return searchResultCardModelList
    }

    private fun populateLocations(
        jsonObject: JsonObject,
        searchResultCardModelList: MutableList<DoctorDetails>,
        kaiserDeviceLog: KaiserDeviceLog
    ) {
        // A null count skips the whole object, so no cards are added.
        var locationCount = jsonObject.getString("location_count", kaiserDeviceLog)
        if(locationCount != null) {
            // Shadows the nullable value with a non-null var so it can be trimmed below.
            var locationCount: String = locationCount
            // Keep only the leading digits of the count
            for (index in locationCount.indices) {
                // The scan stops at the first non-digit. For example, "3 locations" becomes "3",
                // "12" stays whole, and " 3" becomes an empty string.
                if(!locationCount[index].isDigit()) {
                    locationCount = locationCount.substring(0, index)
                    break
                }
            }

            // An empty string, an unparsable string or a value too large for Int gives 0, and then
            // the loop builds no cards.
            val count = locationCount.toIntOrNull() ?: 0
            val facDistance = jsonObject.getString("fac_distance", kaiserDeviceLog)
            val provider = jsonObject.getString("provider", kaiserDeviceLog)
            val providerSort = jsonObject.getString("provider_sort", kaiserDeviceLog)
            val commentCount = jsonObject.getString("commentCount", kaiserDeviceLog)
            val overallRating = jsonObject.getString("overallRating", kaiserDeviceLog)
            val title = jsonObject.getString("title", kaiserDeviceLog)
            val photoUrl = jsonObject.getString("photo_url", kaiserDeviceLog)
            val resourceId = jsonObject.getString("resource_id", kaiserDeviceLog)
            val planList = jsonObject.getString("plan_list", kaiserDeviceLog)
            val medSpecialtyDisplay = jsonObject.getString("medspecialty_display", kaiserDeviceLog)
            val reviewCount = jsonObject.getString("reviewCount", kaiserDeviceLog)
            val primarySpecialty = jsonObject.getString("primarySpecialty", kaiserDeviceLog)
            // These shared fields are read once, outside the loop, and copied into every
            // location's card.
            val secondarySpecialty: List<String>? = jsonObject.getList("secondarySpecialty", kaiserDeviceLog)
            var locationIndex = 0
            // locationIndex is incremented before the prefix is built, so the keys run from 1 to
            // count. With count 2, the prefixes are "location1_" and "location2_".
            while (locationIndex < count) {
                locationIndex += 1
                val sb = StringBuilder()
                sb.append("location")
                sb.append(locationIndex)
                sb.append('_')
                val prefix = sb.toString()
                val officeName = jsonObject.getString(prefix + "office_name", kaiserDeviceLog)
                val officeAddress1 = jsonObject.getString(prefix + "office_address1", kaiserDeviceLog)
                val officeAddress2 = jsonObject.getString(prefix + "office_address2", kaiserDeviceLog)
                val description = jsonObject.getString(prefix + "description", kaiserDeviceLog)
                val phone = jsonObject.getString(prefix + "phone_number", kaiserDeviceLog)
                val city = jsonObject.getString(prefix + "city", kaiserDeviceLog)
                val state = jsonObject.getString(prefix + "state", kaiserDeviceLog)
                val zip =  jsonObject.getString(prefix + "zip", kaiserDeviceLog)
                val openHealthPlanStatus = jsonObject.getString(prefix + "openHealthPlanStatus", kaiserDeviceLog)
                val closedHealthPlanStatus = jsonObject.getString(prefix + "closedHealthPlanStatus", kaiserDeviceLog)
                val conditionalHealthPlanStatus = jsonObject.getString(prefix + "conditionalHealthPlanStatus", kaiserDeviceLog)
                // These two brief panel statuses use doctor-level keys without the prefix and are
                // re-read on each pass. The two lines below read the per-location variants.
                val enBriefPanelStatus = jsonObject.getString("enBriefPanelStatus", kaiserDeviceLog)
                val esBriefPanelStatus = jsonObject.getString("esBriefPanelStatus", kaiserDeviceLog)
                val locationEnBriefPanelStatus = jsonObject.getString(prefix + "enBriefPanelStatus", kaiserDeviceLog)
                val locationEsBriefPanelStatus = jsonObject.getString(prefix + "esBriefPanelStatus", kaiserDeviceLog)

                // The arguments are positional and must follow DoctorDetails' declared order. The
                // first argument is passed as null.
                val doctorDetails = DoctorDetails(
                    null,title,photoUrl,resourceId,planList,medSpecialtyDisplay,officeName,
                    officeAddress1,officeAddress2,
                    description,phone,city,
                    state,zip,facDistance,
                    provider,providerSort,commentCount,
                    overallRating,reviewCount,enBriefPanelStatus,
                    esBriefPanelStatus,openHealthPlanStatus,
                    locationEnBriefPanelStatus,locationEsBriefPanelStatus,primarySpecialty,secondarySpecialty,
                    closedHealthPlanStatus,conditionalHealthPlanStatus)

                // Cards are appended in location order, so the card at list index n-1 comes from
                // the "locationn_" keys.
                searchResultCardModelList += doctorDetails
            }
        }
    }
}
