/*
 * Holds the data a slot list needs to draw its error row when loading slots fails: the error
 * content, the page text and the context of the request. It also keeps the dates of the failed
 * range, so the view can show or retry that same range.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate

import org.kp.mobile.core.aem.ErrorData
import org.kp.mobile.core.aem.SlottingPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder.AppointmentSlotViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData

/**
 * The view type defaults to SLOTS_ERROR_VIEW, so callers can leave it out.
 */
data class ApiErrorItemState(
    override val viewType: AppointmentSlotViewType = AppointmentSlotViewType.SLOTS_ERROR_VIEW,
    val proxyId: String?,
    val appointmentData: AppointmentData?,
    val errorData: ErrorData?,
    val slottingPage: SlottingPage?,
    val startDate: String?,
    val endDate: String?,
) : ViewTypeItem {
    /**
     * The printed label is EnterpriseBookingSlotsApiErrorItemState, not the class name, so log
     * searches must use that label.
     */
    override fun toString(): String {
        return "EnterpriseBookingSlotsApiErrorItemState(viewType=$viewType," +
            " proxyId=$proxyId, appointmentData=$appointmentData," +
            " errorData=$errorData, slottingPage=$slottingPage, " +
            "startDate=$startDate, endDate=$endDate)"
    }
}
