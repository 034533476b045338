package org.kp.m.finddoctor.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import org.kp.m.finddoctor.model.DoctorDetails
import org.kp.mdk.log.KaiserDeviceLog

object DoctorDetailsJsonParser {

    /**
     * This returns one DoctorDetails per location when "location_count" is present, and otherwise
     * one Gson-mapped object. Null input gives an empty list.
     */
    fun parseJson(jsonObject: JsonObject?, kaiserDeviceLog: KaiserDeviceLog): MutableList<DoctorDetails> {
        val searchResultCardModelList= mutableListOf<DoctorDetails>()

        try {
            if (jsonObject != null) {
                if (jsonObject.has("location_count")) {
                    populateLocations(jsonObject, searchResultCardModelList, kaiserDeviceLog)
                } else {
                    val doctorDetails = Gson().fromJson(jsonObject.toString(), DoctorDetails::class.java)
                    searchResultCardModelList += doctorDetails
                }
            }
        } catch (e: l) {
            kaiserDeviceLog.e("FindDoctor: DoctorDetailsJsonParser", "Error in parseJson() invalid json")
        }

        return searchResultCardModelList
    }

    private fun populateLocations(
        jsonObject: JsonObject?,
        searchResultCardModelList: MutableList<DoctorDetails>,
        kaiserDeviceLog: KaiserDeviceLog
    ) {
        // A missing "location_count" adds no entries.
        var locationCount = FindDoctorUtils.instance.getString(jsonObject, "location_count", kaiserDeviceLog)
        if(locationCount != null) {
            // Keep only the leading digits of the count
            for (index in locationCount.indices) {
                // For "12abc" the count becomes "12", so only 12 locations are read.
                if(!locationCount[index].isDigit()) {
                    locationCount = locationCount.substring(0, index)
                    break
                }
            }

            // The count sets how many location blocks are read. A count of 0 adds nothing.
            val count = locationCount.toInt()
            // These doctor-level fields are read once and shared by every location entry.
            val facDistance = FindDoctorUtils.instance.getString(jsonObject, "fac_distance", kaiserDeviceLog)
            val provider = FindDoctorUtils.instance.getString(jsonObject, "provider", kaiserDeviceLog)
            val providerSort = FindDoctorUtils.instance.getString(jsonObject, "provider_sort", kaiserDeviceLog)
            val commentCount = FindDoctorUtils.instance.getString(jsonObject, "commentCount", kaiserDeviceLog)
            val overallRating = FindDoctorUtils.instance.getString(jsonObject, "overallRating", kaiserDeviceLog)
            val title = FindDoctorUtils.instance.getString(jsonObject, "title", kaiserDeviceLog)
            val photoUrl = FindDoctorUtils.instance.getString(jsonObject, "photo_url", kaiserDeviceLog)
            val resourceId = FindDoctorUtils.instance.getString(jsonObject, "resource_id", kaiserDeviceLog)
            val planList = FindDoctorUtils.instance.getString(jsonObject, "plan_list", kaiserDeviceLog)
            val medSpecialtyDisplay = FindDoctorUtils.instance.getString(jsonObject, "medspecialty_display", kaiserDeviceLog)
            val reviewCount = FindDoctorUtils.instance.getString(jsonObject, "reviewCount", kaiserDeviceLog)
            val primarySpecialty = FindDoctorUtils.instance.getString(jsonObject, "primarySpecialty", kaiserDeviceLog)
            val secondarySpecialty: List<String>? = FindDoctorUtils.instance.getList(jsonObject, "secondarySpecialty", kaiserDeviceLog)
            var locationIndex = 0
            while (locationIndex < count) {
                // The index is incremented before the prefix is built, so keys are 1-based. A
                // count of 2 reads "location1_city" and then "location2_city".
                locationIndex += 1
                val sb = StringBuilder()
                sb.append("location")
                sb.append(locationIndex)
                sb.append('_')
                val prefix = sb.toString()
                val officeName = FindDoctorUtils.instance.getString(jsonObject, prefix + "office_name", kaiserDeviceLog)
                val officeAddress1 = FindDoctorUtils.instance.getString(jsonObject, prefix + "office_address1", kaiserDeviceLog)
                val officeAddress2 = FindDoctorUtils.instance.getString(jsonObject, prefix + "office_address2", kaiserDeviceLog)
                val description = FindDoctorUtils.instance.getString(jsonObject, prefix + "description", kaiserDeviceLog)
                val phone = FindDoctorUtils.instance.getString(jsonObject, prefix + "phone_number", kaiserDeviceLog)
                val city = FindDoctorUtils.instance.getString(jsonObject, prefix + "city", kaiserDeviceLog)
                val state = FindDoctorUtils.instance.getString(jsonObject, prefix + "state", kaiserDeviceLog)
                val zip =  FindDoctorUtils.instance.getString(jsonObject, prefix + "zip", kaiserDeviceLog)
                val openHealthPlanStatus = FindDoctorUtils.instance.getString(jsonObject, prefix + "openHealthPlanStatus", kaiserDeviceLog)
                val closedHealthPlanStatus = FindDoctorUtils.instance.getString(jsonObject, prefix + "closedHealthPlanStatus", kaiserDeviceLog)
                val conditionalHealthPlanStatus = FindDoctorUtils.instance.getString(jsonObject, prefix + "conditionalHealthPlanStatus", kaiserDeviceLog)
                // These two keys have no prefix, so every entry gets the same doctor-level values.
                // The prefixed per-location versions are read separately below.
                val enBriefPanelStatus = FindDoctorUtils.instance.getString(jsonObject, "enBriefPanelStatus", kaiserDeviceLog)
                val esBriefPanelStatus = FindDoctorUtils.instance.getString(jsonObject, "esBriefPanelStatus", kaiserDeviceLog)
                val locationEnBriefPanelStatus = FindDoctorUtils.instance.getString(jsonObject, prefix + "enBriefPanelStatus", kaiserDeviceLog)
                val locationEsBriefPanelStatus = FindDoctorUtils.instance.getString(jsonObject, prefix + "esBriefPanelStatus", kaiserDeviceLog)

                // The arguments are positional, so their order must follow the DoctorDetails
                // constructor. The first one is always null here.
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

                searchResultCardModelList += doctorDetails
            }
        }
    }
}
