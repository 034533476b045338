/*
 * Wraps one provider with optional slotting page and common content, so a view-type-based list can
 * render it as a care team row.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate

import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.SlottingPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote.responsemodel.ProviderItem
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder.AppointmentSlotViewType

/**
 * viewType defaults to CARE_TEAM_ITEM, so callers normally supply only the provider and content,
 * and internal keeps the class within its module.
 */
internal data class CareTeamItemState(
    override val viewType: AppointmentSlotViewType = AppointmentSlotViewType.CARE_TEAM_ITEM,
    val providersItem: ProviderItem,
    val aemSlottingPage: SlottingPage?,
    val aemCommon: EnterpriseBookingCommon?
) : ViewTypeItem
