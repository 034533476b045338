/*
 * Builds and sends the booking service's slot, facility and cost-estimate requests, turning
 * app-side selections into the request objects and JSON strings they carry. Each public method
 * takes identity from the session, serializes its inputs with the shared Gson, and hands the
 * request to the executor under one log tag, wrapping the response in DataResult.Success. The slot
 * fetch does most of the work: it flattens appointment data into provider–department pairs and
 * folds the selected filter chips into one filter object plus a comma-joined visit-mode string. It
 * also records that filter in filterRequest. Slot and facility failures come back as
 * DataResult.Error values.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.FilterAemPage
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingFilterItemIndex
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.EnterpriseBookingMedicalFacilitiesRequest
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.NewCostEstimateRequest
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.VisitRequest
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CostCoverageResponse
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.MedicalFacilitiesResponse
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.get24HourTime
import org.kp.m.network.RequestExecutor
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.EnterpriseBookingMyCareTeamSlotsRequest
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.PcpInfoData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.SlotsFilterRequestData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.SlotsProviderRequestData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.SlotsProviderSpecialtyRequestData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.NextSlotPage
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The only state kept between calls is filterRequest; every request object is built fresh on each
 * call from the arguments, the session and the environment configuration.
 */
class AppointmentSlotsRemoteRepository(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson,
    private val kaiserDeviceLog: KaiserDeviceLog
) : AppointmentSlottingRemoteApi {

    /**
     * Passed as the log tag to every executor call in this class.
     */
    private val tag = "SlotsRemoteRepositoryImpl"
    /**
     * Set by each fetchSlotsForClinician call to the filter it sent, or to null when no filter
     * chips were selected; nothing in this class reads it back.
     */
    private var filterRequest: SlotsFilterRequestData? = null

    /**
     * Wraps the visit details with session data and the environment configuration into one
     * request. Unlike the slot and facility fetches it has no onErrorReturn, so a failed call
     * reaches the subscriber as a Single error rather than as DataResult.Error.
     */
    override fun fetchNewCostEstimate(costEstimateRequestData: VisitRequest): Single<DataResult<CostCoverageResponse>> {
        val enterpriseBookingRequest = NewCostEstimateRequest(
            costEstimateRequestData,
            kpSessionManager,
            buildConfiguration.getEnvironmentConfiguration()
        )
        return remoteApiExecutor.execute<CostCoverageResponse>(
            enterpriseBookingRequest,
            tag,
            kpSessionManager.getGuId()
        ).map<DataResult<CostCoverageResponse>> {
            DataResult.Success(it)
        }
    }

    /**
     * Collects each part of the slot request into locals, then builds one
     * EnterpriseBookingMyCareTeamSlotsRequest from them. Null or empty lists and filters leave
     * their parts null or empty; nothing here rejects input.
     */
    override fun fetchSlotsForClinician(
        relId: String?,
        nextAvailableSlots: Boolean,
        soonestAvailable: Boolean,
        appointmentData: List<AppointmentData?>?,
        specialities: List<String>?,
        apptStartDate: String?,
        specialty: String?,
        nextSlotPage: NextSlotPage?,
        selectedSlotFilters: List<SelectedFilterState>?,
        pcpProviderId: String?,
        patientAge: Int?,
        rescheduleFlow: String?,
        sendProviderSpecialityMapping: Boolean?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        providerInfoIds: List<String>?,
        filterAemPage: FilterAemPage?
    ): Single<DataResult<CareTeamMemberSlotsResponse>> {
        var providerSpecialtyRequestBody:
                MutableList<SlotsProviderSpecialtyRequestData?>? = null
        var slottingFilterRequestBody: String? = null
        var nextSlotPageRequestBody: String? = null
        val pcpInfoList = ArrayList<PcpInfoData>()
        var requestBodySpecialtyInfoArrayList: MutableList<PcpInfoData>? = arrayListOf()
        val providerDataArrayList: MutableList<SlotsProviderRequestData> = ArrayList()
        // Declared outside the filter branch so it is always sent: with no visit-mode chips it
        // goes out as an empty string, not null.
        val physicianFacilityAndId = StringBuilder()
        // The primary care provider is sent as a one-element list, or as an empty list when no id
        // is given.
        if (!pcpProviderId.isNullOrEmpty()) {
            val pcpInfoData = PcpInfoData(pcpProviderId)
            pcpInfoList.add(pcpInfoData)
        }
        // Adds one pair per department of each provider: a provider p with departments d1 and d2
        // yields (p, d1) and (p, d2). Null items and items without departments add nothing.
        if (!appointmentData.isNullOrEmpty()) {
            for (appointmentData1 in appointmentData) {
                appointmentData1?.department?.forEach {
                    val slotsProviderRequestData =
                        SlotsProviderRequestData(appointmentData1.providerId, it.id)
                    providerDataArrayList.add(slotsProviderRequestData)
                }
            }
        }
        var filterRequestData: SlotsFilterRequestData? = null
        if (!selectedSlotFilters.isNullOrEmpty()) {
            var startTime: String? = null
            var endTime: String? = null
            val dayOfWeek = StringBuilder()
            var medicalFacilityCenterFilter: String? = null
            var medicalFacilityFacilityId: String? = null
            var physicianName: String? = null
            var physicianGender: String? = null
            var language: String? = null
            // Chips are matched by comparing their id with SlottingFilterItemIndex ordinals, so
            // ids must follow that enum's order. Single-value filters keep the last matching chip,
            // and ids that match no branch are ignored.
            for (item in selectedSlotFilters) {
                when (item.id) {
                    // Start and end chip names are converted by get24HourTime, which is given the
                    // device log.
                    SlottingFilterItemIndex.START_TIME.ordinal ->
                        startTime = item.name.get24HourTime(kaiserDeviceLog)
                    SlottingFilterItemIndex.END_TIME.ordinal ->
                        endTime = item.name.get24HourTime(kaiserDeviceLog)
                    // Each day adds its code and a comma in chip order: picking Monday and then
                    // Wednesday gives "mon,wed," before trimming.
                    SlottingFilterItemIndex.SUN.ordinal ->
                        dayOfWeek.appendFilterValue("sun")
                    SlottingFilterItemIndex.MON.ordinal ->
                        dayOfWeek.appendFilterValue("mon")
                    SlottingFilterItemIndex.TUE.ordinal ->
                        dayOfWeek.appendFilterValue("tue")
                    SlottingFilterItemIndex.WED.ordinal ->
                        dayOfWeek.appendFilterValue("wed")
                    SlottingFilterItemIndex.THU.ordinal ->
                        dayOfWeek.appendFilterValue("thu")
                    SlottingFilterItemIndex.FRI.ordinal ->
                        dayOfWeek.appendFilterValue("fri")
                    SlottingFilterItemIndex.SAT.ordinal ->
                        dayOfWeek.appendFilterValue("sat")
                    SlottingFilterItemIndex.MEDICAL_FACILITY_CENTER.ordinal ->
                        medicalFacilityCenterFilter = item.name
                    SlottingFilterItemIndex.MEDICAL_FACILITY_FACILITY_ID.ordinal ->
                        medicalFacilityFacilityId = item.name
                    // Visit modes go into physicianFacilityAndId, which is sent as its own request
                    // field rather than inside the filter object.
                    SlottingFilterItemIndex.PHONE.ordinal ->
                        physicianFacilityAndId.appendFilterValue("phone")
                    SlottingFilterItemIndex.VIDEO.ordinal ->
                        physicianFacilityAndId.appendFilterValue("video")
                    SlottingFilterItemIndex.OFFICE.ordinal ->
                        physicianFacilityAndId.appendFilterValue("office")
                    SlottingFilterItemIndex.CLINICIAN_NAME.ordinal -> {
                        // Clinician name applies only when no appointment data was passed. In that
                        // case the request also carries providerInfoIds as PcpInfoData entries,
                        // which replace the empty default list.
                        if (appointmentData == null) {
                            physicianName = item.name
                            requestBodySpecialtyInfoArrayList =
                                toClinicianNameRequests(providerInfoIds)
                        }
                    }
                    SlottingFilterItemIndex.GENDER.ordinal -> {
                        // Like clinician name, gender is ignored whenever appointmentData is
                        // non-null, even if that list is empty.
                        if (appointmentData == null) {
                            physicianGender = toGenderCode(item, filterAemPage)
                        }
                    }
                    SlottingFilterItemIndex.LANGUAGE.ordinal ->
                        language = item.name
                }
            }

            // Drop the trailing separator
            if (dayOfWeek.isNotEmpty() && dayOfWeek.contains(",")) {
                // Every append ends with a comma, so a non-empty builder always ends with one, and
                // removing the last character turns "mon,wed," into "mon,wed".
                dayOfWeek.setLength(dayOfWeek.length - 1)
            }
            if (physicianFacilityAndId.isNotEmpty() && physicianFacilityAndId.contains(",")) {
                physicianFacilityAndId.setLength(physicianFacilityAndId.length - 1)
            }

            filterRequestData = SlotsFilterRequestData(
                startTime,
                endTime,
                if (dayOfWeek.isNotEmpty()) dayOfWeek.toString() else null,
                medicalFacilityCenterFilter,
                medicalFacilityFacilityId,
                physicianName,
                physicianGender,
                language
            )
            // The filter goes out as a JSON string, and the same object is kept in filterRequest.
            slottingFilterRequestBody = gson.toJson(filterRequestData)
            filterRequest = filterRequestData
        } else {
            // Without chips the filter body stays null and the stored filter is cleared.
            filterRequest = null
        }
        // The paging marker is serialized only when present; otherwise its body stays null.
        if (nextSlotPage != null) {
            nextSlotPageRequestBody = gson.toJson(nextSlotPage)
        }
        // Serialized even when null, in which case Gson produces the text "null" instead of
        // leaving the field out.
        val ptPrimaryFacilityDataBody = gson.toJson(ptPrimaryFacilityData)
        // A null sendProviderSpecialityMapping counts as false, and the specialty body then stays null.
        if (sendProviderSpecialityMapping == true) {
            providerSpecialtyRequestBody = toSpecialityRequests(appointmentData)
        }
        val schedulingAvailabilityRequest =
            EnterpriseBookingMyCareTeamSlotsRequest(
                relId,
                nextAvailableSlots,
                soonestAvailable,
                providerDataArrayList,
                providerSpecialtyRequestBody?.let { gson.toJson(it) },
                rescheduleFlow,
                gson,
                slottingFilterRequestBody,
                apptStartDate,
                specialty,
                nextSlotPageRequestBody,
                physicianFacilityAndId.toString(),
                pcpInfoList,
                patientAge,
                false,
                ptPrimaryFacilityDataBody,
                requestBodySpecialtyInfoArrayList,
                kpSessionManager,
                buildConfiguration.getEnvironmentConfiguration()
            )

        // onErrorReturn turns any failure from the executor or the mapping into DataResult.Error,
        // so subscribers get a success signal either way. Exceptions thrown while building the
        // request above happen before the Single exists and are not caught here.
        return remoteApiExecutor.execute<CareTeamMemberSlotsResponse>(
            schedulingAvailabilityRequest,
            tag,
            kpSessionManager.getGuId()
        ).map<DataResult<CareTeamMemberSlotsResponse>> {
            DataResult.Success(it)
        }.onErrorReturn {
            DataResult.Error(it)
        }
    }

    /**
     * Sends provider–department pairs, the specialty and the primary facility data in a facilities
     * request, using the same pairing rule as the slot fetch.
     */
    override fun getFacilitiesApi(
        relId: String?,
        appointmentData: List<AppointmentData?>?,
        specialty: String?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?
    ): Single<DataResult<MedicalFacilitiesResponse>> {
        var providerDataRequestBodyJson: String? = null
        val providerDataArrayList: MutableList<SlotsProviderRequestData> = ArrayList()

        // The provider JSON is null only for null or empty appointment data. A list whose items
        // all lack departments still sends "[]".
        if (!appointmentData.isNullOrEmpty()) {
            for (appointmentData1 in appointmentData) {
                appointmentData1?.department?.forEach {
                    val slotsProviderRequestData =
                        SlotsProviderRequestData(appointmentData1.providerId, it.id)
                    providerDataArrayList.add(slotsProviderRequestData)
                }
            }
            providerDataRequestBodyJson = gson.toJson(providerDataArrayList)
        }
        // As in the slot fetch, a null facility becomes the JSON text "null".
        val ptPrimaryFacilityDataBody = gson.toJson(ptPrimaryFacilityData)
        val medicalAreaFacilitiesRequest =
            EnterpriseBookingMedicalFacilitiesRequest(
                relId,
                providerDataRequestBodyJson,
                specialty,
                ptPrimaryFacilityDataBody,
                kpSessionManager,
                buildConfiguration.getEnvironmentConfiguration()
            )
        return remoteApiExecutor.execute<MedicalFacilitiesResponse>(
            medicalAreaFacilitiesRequest,
            tag,
            kpSessionManager.getGuId()
        ).map<DataResult<MedicalFacilitiesResponse>> {
            DataResult.Success(it)
        }.onErrorReturn {
            DataResult.Error(it)
        }
    }

    /**
     * Appends the value and a comma, so callers must trim the final comma: "phone" and then
     * "video" gives "phone,video,".
     */
    private fun StringBuilder.appendFilterValue(value: String) {
        this.append(value).append(",")
    }

    /**
     * Maps the chip's text to a code by comparing it with the page's male and female labels: a
     * match gives "M" or "F", and a name that matches neither label gives an empty string.
     */
    private fun toGenderCode(
        filter: SelectedFilterState,
        filterAemPage: FilterAemPage?
    ): String {
        return if (filter.name == filterAemPage?.maleText) {
            "M"
        } else if (filter.name == filterAemPage?.femaleText) {
            "F"
        } else ""
    }

    /**
     * Builds one entry per specialty of each provider: a provider with specialties A and B yields
     * two entries sharing its providerId. Returns an empty list for null or empty input.
     */
    private fun toSpecialityRequests(appointmentData: List<AppointmentData?>?): MutableList<SlotsProviderSpecialtyRequestData?> {
        val specialityRequestBody = arrayListOf<SlotsProviderSpecialtyRequestData?>()
        if (!appointmentData.isNullOrEmpty()) {
            appointmentData.forEach {
                it?.speciality?.forEach { specialty ->
                    val slotsProviderSpecialtyRequestData =
                        SlotsProviderSpecialtyRequestData(
                            it.providerId, specialty
                        )
                    specialityRequestBody.add(slotsProviderSpecialtyRequestData)
                }
            }
        }
        return specialityRequestBody
    }

    /**
     * Wraps each provider id in PcpInfoData in input order. Null or empty input gives an empty
     * list, which the slot request still carries.
     */
    private fun toClinicianNameRequests(providerIds: List<String>?): MutableList<PcpInfoData> {
        val requestBodySpecialtyInfoArrayList = arrayListOf<PcpInfoData>()
        if (!providerIds.isNullOrEmpty()) {
            providerIds.forEach {
                val pcpInfoData = PcpInfoData(it)
                requestBodySpecialtyInfoArrayList.add(pcpInfoData)
            }
        }
        return requestBodySpecialtyInfoArrayList
    }

    companion object
}
