/*
 * Holds the footer row of the slot list: a flag for the other-clinician prompt and the page text
 * the footer draws from.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate

import org.kp.mobile.core.aem.SlottingPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder.AppointmentSlotViewType

/**
 * The view type defaults to FOOTER_ITEM; the flag decides whether the other-clinician prompt is
 * shown.
 */
data class FooterItemState(
    override val viewType: AppointmentSlotViewType = AppointmentSlotViewType.FOOTER_ITEM,
    val visibleOtherClinicianCta: Boolean,
    val aemSlottingPage: SlottingPage?,
) : ViewTypeItem {
    override fun toString(): String {
        return "FooterItemState(viewType=$viewType, " +
            "visibleOtherClinicianCta=$visibleOtherClinicianCta, " +
            "aemSlottingPage=$aemSlottingPage)"
    }
}
