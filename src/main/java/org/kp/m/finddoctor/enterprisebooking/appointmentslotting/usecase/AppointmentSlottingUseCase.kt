/*
 * Declares the contract that the appointment slotting screens use to load facilities and paged
 * appointment slots. Each loading method returns an RxJava Single, wrapping its result in a
 * DataResult or leaving it untyped. Callers pass the selected appointment data, the patient's
 * primary facility data, the filters and a NextSlotPage for paging. Two methods split slot results
 * into your-clinician and other-clinician view types, and two boolean queries expose user and
 * feature checks.
 */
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

interface AppointmentSlottingUseCase {
    /**
     * specialityFilter is an ArrayList here but a List in the other methods, so a caller holding a
     * read-only list must copy it first.
     */
    fun getFacilitiesApi(
        relId: String?,
        selectedAppointmentData: AppointmentData?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        specialityFilter: ArrayList<String>?
    ): Single<DataResult<MedicalFacilitiesResponse>>

    /**
     * The payload of the DataResult is Any?, so this contract does not fix its type and callers
     * must check what they receive.
     */
    fun getAppointmentListNew(
        relId: String?,
        selectedAppointmentData: AppointmentData?,
        apptStartDate: String?,
        specialityFilter: List<String>?,
        nextSlotPage: NextSlotPage?,
        filterTags: List<SelectedFilterState>?,
        pcpProviderId: String?,
        patientAge: Int?,
        sendProviderSpecialityMapping: Boolean?,
        rescheduleFlow: String?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        providerInfoIds: List<String>?,
        filterAemPage: FilterAemPage?
    ): Single<DataResult<Any?>>

    /**
     * Takes and returns plain lists synchronously, so it can reorder slot data that is already
     * loaded without another Single.
     */
    fun sortSlotsForClinician(list: List<CareTeamMemberSlots>): List<CareTeamMemberSlots>

    /**
     * isBookSoonest and providerInfoIds are the only non-null inputs here. A caller with no
     * provider info ids passes an empty list.
     */
    fun getOtherClinicianAppointmentViewTypes(
        relId: String?,
        selectedAppointmentData: AppointmentData?,
        apptStartDate: String?,
        enterpriseBookingAemResponse: EnterpriseBookingAemResponse?,
        specialityFilter: List<String>?,
        nextSlotPage: NextSlotPage?,
        filterTags: List<SelectedFilterState>?,
        pcpProviderId: String?,
        patientAge: Int?,
        isBookSoonest: Boolean,
        sendProviderSpecialityMapping: Boolean?,
        rescheduleFlow: String?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        providerInfoIds: List<String>,
        filterAemPage: FilterAemPage?
    ): Single<*>
    /**
     * filterAemPage defaults to null, so callers without a filter page can leave it out. This
     * overload has no pcpProviderId or providerInfoIds, unlike the other-clinician variant.
     */
    fun getYourClinicianAppointmentViewTypes(
        relId: String?,
        selectedAppointmentData: AppointmentData?,
        apptStartDate: String?,
        enterpriseBookingAemResponse: EnterpriseBookingAemResponse?,
        nextSlotPage: NextSlotPage?,
        filterTags: List<SelectedFilterState>?,
        patientAge: Int?,
        specialityFilter: List<String>?,
        sendProviderSpecialityMapping: Boolean?,
        rescheduleFlow: String?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        filterAemPage: FilterAemPage? = null
    ): Single<*>

    /**
     * These checks are synchronous and take no arguments, so their answers come from the
     * implementation or its dependencies rather than from request data.
     */
    fun isNWUser(): Boolean
    fun isClinicianDetailFilterEnabled(): Boolean
}
