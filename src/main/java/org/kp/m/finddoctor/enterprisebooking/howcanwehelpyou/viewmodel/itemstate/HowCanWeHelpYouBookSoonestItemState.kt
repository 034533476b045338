/*
 * Describes one book-soonest list row as a ViewTypeItem, pairing its display text with the booking
 * type and the patient, proxy and facility details carried alongside it.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.BookAppointmentOrServiceType
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * viewType defaults to BOOK_SOONEST_APPOINTMENTS_AVAILABLE. Title and appliedClinicians are
 * required non-null strings, while accessLabel and description may be null.
 */
data class HowCanWeHelpYouBookSoonestItemState(
    val title: String,
    val accessLabel: String?,
    val description: String?,
    val appliedClinicians:String,
    override val viewType: HowCanWeHelpYouViewType = HowCanWeHelpYouViewType.BOOK_SOONEST_APPOINTMENTS_AVAILABLE,
    val bookAppointmentOrServiceType: BookAppointmentOrServiceType,
    val proxy: Proxy?,
    val patientGender: String?,
    val patientAge: Int?,
    val ptPrimaryFacilityData: PtPrimaryFacilityData?
) : ViewTypeItem
