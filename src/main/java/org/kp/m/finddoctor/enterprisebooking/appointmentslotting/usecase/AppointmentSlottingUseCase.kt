package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.MedicalFacilitiesResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlots
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse
import org.kp.mobile.core.aem.FilterAemPage
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.NextSlotPage
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * The nullable parameters may arrive as null, and implementations must handle that instead of
 * failing.
 */
interface AppointmentSlottingUseCase {
    fun getFacilitiesApi(
        providerId: String?,
        appointmentData: AppointmentData?,
        primaryFacilityData: PtPrimaryFacilityData?,
        selectedFacilities: ArrayList<String>?
    ): Single<DataResult<MedicalFacilitiesResponse>>

    fun getAppointmentListNew(
        earliestAppointment: String?,
        selectedAppointmentData: AppointmentData?,
        appointmentType: String?,
        specialityFilter: List<String>?,
        nextSlotPage: NextSlotPage?,
        filterTags: List<SelectedFilterState>?,
        searchDoctor: String?,
        pageSize: Int?,
        includeCostEstimate: Boolean?,
        sortBy: String?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        memberTypeList: List<String>?,
        filterAemPage: FilterAemPage?
    ): Single<DataResult<Any?>>

    fun sortSlotsForClinician(list: List<CareTeamMemberSlots>): List<CareTeamMemberSlots>

    /**
     * visitTypeId and isNewUser are the only non-null inputs here. A caller with no visit types
     * passes an empty list.
     */
    fun getOtherClinicianAppointmentViewTypes(
        providerId: String?,
        appointmentData: AppointmentData?,
        departmentName: String?,
        aemResponse: EnterpriseBookingAemResponse?,
        languages: List<String>?,
        nextSlotPage: NextSlotPage?,
        selectedFilters: List<SelectedFilterState>?,
        facilityId: String?,
        appointmentTypeId: Int?,
        isNewUser: Boolean,
        isClinicianFlow: Boolean?,
        selectedDate: String?,
        primaryFacilityData: PtPrimaryFacilityData?,
        visitTypeId: List<String>,
        filterAemPage: FilterAemPage?
    ): Single<*>
    /**
     * filterAemPage defaults to null, so callers without a filter page can leave it out. This
     * overload has no facilityId or visitTypeId, unlike the other-clinician variant.
     */
    fun getYourClinicianAppointmentViewTypes(
        providerId: String?,
        appointmentData: AppointmentData?,
        departmentName: String?,
        aemResponse: EnterpriseBookingAemResponse?,
        nextSlotPage: NextSlotPage?,
        selectedFilters: List<SelectedFilterState>?,
        appointmentTypeId: Int?,
        languages: List<String>?,
        isPrimaryFacility: Boolean?,
        selectedDate: String?,
        primaryFacilityData: PtPrimaryFacilityData?,
        filterAemPage: FilterAemPage? = null
    ): Single<*>

    fun isNWUser(): Boolean
    fun isClinicianDetailFilterEnabled(): Boolean
}
