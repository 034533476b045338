/*
 * Holds the data for the MED_RECON row. The title and content description are TextResource values,
 * resolved to strings with the context's resources only when the row is bound; each falls back to
 * empty text when absent. The CSN id, the date and the form-link flag pass straight through, and
 * the flag also chooses the row's icon.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates

import android.content.Context
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString

data class EpicAppointmentMedReconItemState(
    private val title: TextResource?,
    private val contentDescription: TextResource?,
    val appointmentCsnID: String,
    val appointmentDate: String,
    val showMedReconFormLink: Boolean
) :
    EpicAppointmentItemState {
    override fun getViewType() = EpicAppointmentDetailViewType.MED_RECON

    fun getMedReconADA(context: Context): String {
        return contentDescription?.asString(context.resources) ?: ""
    }

    fun getMedReconTitle(context: Context): String {
        return title?.asString(context.resources) ?: ""
    }

    /**
     * Yields a drawable resource id rather than a Boolean, ready to bind as an image source.
     */
    val showMedReconFormLinkIcon: Int
        get() = if (showMedReconFormLink) R.drawable.ic_med_recon else R.drawable.ic_complete_checkmark
}
