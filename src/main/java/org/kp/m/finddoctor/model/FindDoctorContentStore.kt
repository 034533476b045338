/*
 * Keeps the most recent find-doctor content in process-wide state. setAEMContent splits a response
 * into its parts and records the region, and clear sets everything back to null. The setters are
 * private, so each value comes from the last setAEMContent call unless clear has run since.
 */
package org.kp.m.finddoctor.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import org.kp.m.domain.removeSpecialCharacter
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsAEMContent
import org.kp.m.finddoctor.searchDoctor.repository.remote.responsemodel.RegionalAlertAemResponse

object FindDoctorContentStore {

    @JvmStatic
    var regionId: String? = null
        private set

    @JvmStatic
    var aemContent: FindDoctorAEMContent? = null
        private set

    @JvmStatic
    var alertMessage: RegionalAlertAemResponse? = null
        private set

    @JvmStatic
    var doctorDetailsContent: DoctorDetailsAEMContent? = null
        private set

    @JvmStatic
    fun clear() {
        regionId = null
        aemContent = null
        alertMessage = null
        doctorDetailsContent = null
    }

    /**
     * Returns null for a null element or when cleaning its text gives an empty string. Otherwise
     * Gson parses the element's JSON text into a DoctorDetailsAEMContent.
     */
    private fun parseDoctorDetailsContent(responseJson: JsonElement?): DoctorDetailsAEMContent? {
        var doctorDetailsAEMContent: DoctorDetailsAEMContent? = null
        responseJson?.let {
            // Only an empty cleaned value is skipped; a null one is still parsed
            doctorDetailsAEMContent =
                if (removeSpecialCharacter(it.toString())?.isEmpty() == true)
                    null else
                    Gson().fromJson(it.toString(), DoctorDetailsAEMContent::class.java)
        }
        return doctorDetailsAEMContent
    }

    /**
     * This method is not JvmStatic, so Java callers reach it through INSTANCE.
     */
    fun setAEMContent(findDoctorAemResponse: FindDoctorAemResponse, regionId: String) {
        doctorDetailsContent = parseDoctorDetailsContent(findDoctorAemResponse.doctorDetailsAEMContent)
        alertMessage = findDoctorAemResponse.regionalAlertAEMResponse
        aemContent = findDoctorAemResponse.findDoctorContent
        this.regionId = regionId
        // This check runs after the assignments, so a response without findDoctorContent wipes
        // everything, including the regionId and doctor details just stored.
        if (findDoctorAemResponse.findDoctorContent == null) {
            clear()
        }
    }
}
