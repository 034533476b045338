/*
 * Holds, as one immutable snapshot, everything the appointment slot list screen shows: list items,
 * loading flags, filter choices, date range, patient and provider details, the next-page cursor
 * and AEM content. Because every field is a val, a new state comes from copy rather than by
 * changing fields.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel

import org.kp.mobile.core.aem.EnterpriseBookingAemResponse
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.NextSlotPage
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Defaults cover only some flags: loading starts true, the other Boolean flags start false, and
 * providerCidMap starts empty. The nullable flags still accept an explicit null, so readers must
 * handle it. Every field without a default must be passed when the state is built.
 */
data class AppointmentSlotListViewState (
    val appointmentItems: List<ViewTypeItem>?,
    val loading: Boolean = true,
    val appointmentData: AppointmentData?,
    val filterList: List<SelectedFilterState>?,
    val isFilterSelected: Boolean,
    val startDate: String?,
    val endDate: String?,
    val proxyId: String?,
    val enterpriseAemData: EnterpriseBookingAemResponse?,
    val nextSlotPage: NextSlotPage?,
    val speciality: List<String>?,
    val patientGender: String?,
    val patientAge: Int?,
    val providerId: String?,
    val isBookSoonestAvailable: Boolean,
    val kaiserDeviceLog: KaiserDeviceLog?,
    val isFiveDaysMsgVisible: Boolean,
    val fiveDaysMsg: String?,
    val showMoreLoader: Boolean = false,
    val isRescheduleFlow: Boolean? = false,
    val ptPrimaryFacilityData: PtPrimaryFacilityData?,
    val visitTypeCIDForEB: String?,
    val showCostEstimateView:Boolean = false,
    val isGenderSelected:Boolean = false,
    val isNameSelected:Boolean = false,
    val isFromHomePage:Boolean? = false,
    val isConfidentialFlow: Boolean? = false,
    val providerCidMap:Map<String,String> = HashMap()
)
