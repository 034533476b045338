/*
 * A sealed set of events that the pharmacy detail view model sends to its screen, such as dialogs,
 * a map location, and a pharmacy selection with its pickup details.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel

import android.net.Uri
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.facility.FacilityDetails

sealed class PharmacyDetailViewEvent : ViewModelMarker {
    /**
     * Carries no data, so one shared object serves every emission.
     */
    object DefaultPharmacySetEvent : PharmacyDetailViewEvent()
    data class ShowSystemErrorDialog(val finishActivityOnPositiveButtonClick: Boolean) : PharmacyDetailViewEvent()
    data class PhoneCallDialog(val phoneNumber: String) : PharmacyDetailViewEvent()
    data class OpenDefaultMapApplication(val facilityLocationUri: Uri) : PharmacyDetailViewEvent()

    /**
     * The three time fields default to empty strings, so callers without pickup times can omit
     * them.
     */
    data class SetResultAndSelectPharmacy(
            val deptId: Int,
            val department: FacilityDetails,
            val isSameDayPickupEligible: Boolean,
            val mStartTime: String = "",
            val mEndTime: String = "",
            val mTimeZoneCode: String = "") : PharmacyDetailViewEvent()
}
