/*
 * Holds surgeon profile data for the SURGEON_DETAILS row and derives its display values. Languages
 * fall back to the dummy_surgeon_languages string when null or empty. The languages line is
 * visible only when the list has entries, and the home-page link only when profileLink passes
 * isNotKpBlank.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates

import android.content.Context
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType
import org.kp.m.domain.isNotKpBlank

data class EpicAppointmentSurgeonDetailsItemState(
    val adaDoctorImage: String?,
    val languagesLabel: String?,
    val surgeonLinkLabel: String?,
    val surgeonName: String?,
    val qualification: String?,
    val service: String?,
    val languages: ArrayList<String>?,
    val profileLink: String?,
    val profilePic: String?
) : EpicAppointmentItemState {
    override fun getViewType() = EpicAppointmentDetailViewType.SURGEON_DETAILS

    fun getSurgeonLanguages(context: Context): String {
        return if (languages.isNullOrEmpty()) {
            context.getString(R.string.dummy_surgeon_languages)
        } else {
            // The default separator is ", ", so ["English", "Spanish"] becomes "English, Spanish".
            languages.joinToString()
        }
    }

    fun getSurgeonLanguagesVisibility() = !languages.isNullOrEmpty()

    fun viewMyHomePageVisibility(): Boolean = profileLink.isNotKpBlank()
}
