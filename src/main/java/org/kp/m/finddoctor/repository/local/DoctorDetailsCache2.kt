/*
 * A singleton that holds doctor detail responses keyed by provider resource id, plus one slot for
 * the page content. Its state is shared by every caller for the life of the process until it is
 * cleared or removed.
 */
package org.kp.m.finddoctor.repository.local

import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsAEMContent
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse

object DoctorDetailsCache2 : DoctorDetailsCache {

    var doctorBffDetails = mutableMapOf<String, DoctorDetailsResponse>()
    var aemContent: DoctorDetailsAEMContent? = null

    /**
     * Returns null when the map is empty, when the id is null, or when the id has no entry.
     */
    override fun getDoctorBFFInfo(resourceId: String?): DoctorDetailsResponse? =
        if (doctorBffDetails.isNotEmpty()) {
            doctorBffDetails[resourceId]
        } else null

    override fun getAEMContentForDoctorDetails(): DoctorDetailsAEMContent? {
        return aemContent
    }

    /**
     * Keeps only the latest content and overwrites any earlier value.
     */
    override fun saveAEMDataForDoctorDetails(doctorDetailsContent: DoctorDetailsAEMContent) {
        aemContent = doctorDetailsContent
    }

    /**
     * A null response is ignored, and an id that fails isNotKpBlank is not stored. Removing an
     * existing entry before putting the new one moves that id to the end of the map's insertion
     * order.
     */
    override fun setDoctorDetails(doctorDetails: DoctorDetailsResponse?) {
        doctorDetails?.let {
            val resourceId = doctorDetails.provider.resourceId
            if (resourceId.isNotKpBlank()) {
                if (doctorBffDetails[resourceId] != null)
                    doctorBffDetails.remove(resourceId)
                doctorBffDetails[resourceId] = doctorDetails
            }
        }
    }

    override fun removeProviderFromCache(resourceId: String?) {
        doctorBffDetails.remove(resourceId)
    }

    override fun clearDoctorBFFDetails() {
        doctorBffDetails.clear()
    }
}
