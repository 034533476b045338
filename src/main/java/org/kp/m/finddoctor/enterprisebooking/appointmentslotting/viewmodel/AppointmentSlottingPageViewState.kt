package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel

import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.SlottingPage
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.EnumSlotsVIewTabs
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState

/**
 * Holds all data that is required by the view to render itself
 */
data class AppointmentSlottingPageViewState(
    val startDate: String,
    val dateRange: String,
    val endDate: String,
    val loading: Boolean,
    val aemSlottingPageData: SlottingPage?,
    val aemCommonContent: EnterpriseBookingCommon?,
    val filterList: List<SelectedFilterState>?,
    val isBookSoonestFlow: Boolean,
    val tabPosition: Int?,
    val oldStartDate: String?,
    val oldFilterList: List<SelectedFilterState>?,
    val region: EnumSlotsVIewTabs?,
    val tabChangeCount: Int,
    val isLeftChevronEnable: Boolean,
    val headerTitle: String? = null,
    val isNavigateToOtherClinicianFromBottom: Boolean = false,
    val yourClinicianDataRange: String,
    val otherClinicianDataRange: String
)
