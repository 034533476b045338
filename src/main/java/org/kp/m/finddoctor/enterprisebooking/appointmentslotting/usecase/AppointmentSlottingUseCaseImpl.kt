/*
 * Turns slot search results from the remote API into ordered lists of screen item states for an
 * appointment slotting screen. getAppointmentListNew makes the single remote call and narrows its
 * result to Success or Error. getOtherClinicianAppointmentViewTypes and
 * getYourClinicianAppointmentViewTypes both go through it and then build item lists: a day header
 * per date, the sorted slot rows under it, empty-state messages, a show-more entry and a footer.
 * Slots are ordered video, phone, then office within each start time. A cost estimate is attached
 * to a slot only when the AEM flag experience has one exact value. Region checks read the session
 * user on each call.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse
import org.kp.mobile.core.aem.FilterAemPage
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote.AppointmentSlottingRemoteApi
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote.responsemodel.ProviderItem
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.CareTeamItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.FooterItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.OtherClinicianSlotDetailItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ShowMoreAppointmentsItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDayItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDetailItemState
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotEmptyItemState
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getTotalCostValue
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.MedicalFacilitiesResponse
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.finddoctor.util.FindDoctorUtils
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlots
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberTimeSlots
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersSlotsItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.NextSlotPage
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Use case behind the slotting screen. It keeps no mutable state of its own: every builder writes
 * into a fresh list made per call, and the region, feature access and AEM values are read from the
 * injected collaborators each time they are needed.
 */
class AppointmentSlottingUseCaseImpl(
        private val remoteRepository: AppointmentSlottingRemoteApi,
        private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
        private val kaiserDeviceLog: KaiserDeviceLog,
        private val sessionManager: UserSessionManager,
        private val featureAccessManager: AccessLevelProvider, // for clinician details filter
        private val entitlementsManager: EntitlementRepository
    ) : AppointmentSlottingUseCase {
    /**
     * True only for FeatureAccessLevel.GRANTED; every other access level returns false.
     */
    override fun isClinicianDetailFilterEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.CLINICIAN_DETAILS_FILTERS) == FeatureAccessLevel.GRANTED
    }

    /**
     * A null session user or any region other than "KNW" returns false.
     */
    override fun isNWUser(): Boolean {
        return sessionManager.user?.region == "KNW"
    }

    // Common API to fetch slot data
    override fun getAppointmentListNew(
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
        ): Single<DataResult<Any?>> {
        // A selected appointment is sent as a one-element list; with no selection the list is
        // null, not empty.
        val selectedAppointmentDataList = selectedAppointmentData?.let { listOf(it) }
        // joinToString uses its default ", " separator, so ["A", "B"] becomes "A, B". An empty
        // filter list gives "", not null.
        val specialty = specialityFilter?.joinToString { it }
        // nextAvailableSlots and soonestAvailable are always off, and no specialities list is sent.
        // The Success payload is cast to CareTeamMemberSlotsResponse?, and any DataResult other than
        // Success or Error becomes a plain Error.
        return remoteRepository.fetchSlotsForClinician(
            relId,
            false,
            false,
            selectedAppointmentDataList,
            null,
            apptStartDate,
            specialty,
            nextSlotPage,
            filterTags,
            pcpProviderId,
            patientAge,
            rescheduleFlow,
            sendProviderSpecialityMapping,
            ptPrimaryFacilityData,
            providerInfoIds,
            filterAemPage
        ).map { careTeamMemberSlotsResponse ->
            when (careTeamMemberSlotsResponse) {
                is DataResult.Success<*> -> DataResult.Success(careTeamMemberSlotsResponse.data as CareTeamMemberSlotsResponse?)
                is DataResult.Error -> DataResult.Error(careTeamMemberSlotsResponse.exception)
                else -> DataResult.Error()
            }.exhaustive
        }
    }

    // API to fetch facilities
    override fun getFacilitiesApi(
        relId: String?,
        selectedAppointmentData: AppointmentData?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        specialityFilter: ArrayList<String>?
        ): Single<DataResult<MedicalFacilitiesResponse>> {
        // Same one-element-list wrapping as in getAppointmentListNew.
        val selectedAppointmentDataList = selectedAppointmentData?.let { listOf(it) }
        // When an appointment is selected, its own speciality list is used and specialityFilter is
        // ignored, even if that list is null.
        val specialty = if (selectedAppointmentData != null)
                        selectedAppointmentData.speciality?.joinToString { it }
                        else specialityFilter?.joinToString { it }
        // The repository result is returned as is, with no remapping of Success or Error.
        return remoteRepository.getFacilitiesApi(
            relId,
            selectedAppointmentDataList,
            specialty,
            ptPrimaryFacilityData
        )
    }

    /**
     * Other-clinician path. Unlike the your-clinician path, it passes pcpProviderId and
     * providerInfoIds on to the fetch. It also passes isBookSoonest through, which only changes
     * which empty-state text is shown.
     */
    override fun getOtherClinicianAppointmentViewTypes(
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
        ): Single<DataResult<Any?>> {
        return getAppointmentListNew(
                relId = relId,
                selectedAppointmentData = selectedAppointmentData,
                apptStartDate = apptStartDate,
                specialityFilter = specialityFilter,
                nextSlotPage = nextSlotPage,
                filterTags = filterTags,
                pcpProviderId = pcpProviderId,
                patientAge = patientAge,
                sendProviderSpecialityMapping = sendProviderSpecialityMapping,
                rescheduleFlow = rescheduleFlow,
                ptPrimaryFacilityData = ptPrimaryFacilityData,
                providerInfoIds = providerInfoIds,
                filterAemPage = filterAemPage
        ).map {
            // getAppointmentListNew has already narrowed the result to Success or Error, so the
            // else branch is only a fallback.
            when (it) {
                is DataResult.Success -> {
                    // The data may be null here. buildOtherClinicianItems turns a null response
                    // into an Error, so this path does not need its own null check.
                    buildOtherClinicianItems(
                            it.data as CareTeamMemberSlotsResponse?,
                            enterpriseBookingAemResponse,
                            isBookSoonest = isBookSoonest
                    )
                }
                is DataResult.Error -> {
                    // Keeps the original exception so the caller sees the real failure.
                    DataResult.Error(it.exception)
                }
                else -> {
                    // Any other result type becomes an Error with no exception.
                    DataResult.Error()
                }
            }
        }
    }

    /**
     * Your-clinician path. It builds rows for the selected clinician only, using the first care
     * team member in the response.
     */
    override fun getYourClinicianAppointmentViewTypes(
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
            filterAemPage: FilterAemPage?
        ): Single<DataResult<Any?>> {
        // The your-clinician path passes its specialityFilter on, with no pcpProviderId and no
        // providerInfoIds.
        return getAppointmentListNew(
                relId = relId,
                selectedAppointmentData = selectedAppointmentData,
                apptStartDate = apptStartDate,
                specialityFilter = specialityFilter,
                nextSlotPage = nextSlotPage,
                filterTags = filterTags,
                pcpProviderId = null,
                patientAge = patientAge,
                sendProviderSpecialityMapping = sendProviderSpecialityMapping,
                rescheduleFlow = rescheduleFlow,
                ptPrimaryFacilityData = ptPrimaryFacilityData,
                providerInfoIds = null,
                filterAemPage = filterAemPage
        ).map {
            // Same mapping as the other-clinician path, except that null data is checked here
            // before building.
            when (it) {
                is DataResult.Success -> {
                    // A Success with null data is reported as DataResult.Error.
                    (it.data as CareTeamMemberSlotsResponse?)?.let { data ->
                        buildYourClinicianItems(
                                data,
                                selectedAppointmentData,
                                enterpriseBookingAemResponse
                        )
                    } ?: DataResult.Error()
                }
                is DataResult.Error -> {
                    // Forwards the exception from the fetch unchanged.
                    DataResult.Error(it.exception)
                }
                else -> {
                    // Fallback for result types other than Success and Error.
                    DataResult.Error()
                }
            }
        }
    }

    // clinicans slots with dates details
    private fun buildOtherClinicianItems(
        response: CareTeamMemberSlotsResponse?,
        enterpriseBookingAemResponse: EnterpriseBookingAemResponse?,
        isBookSoonest: Boolean
    ): DataResult<Any?> {
        // Items are added in display order. The list holds different item state types, which is
        // why it is typed MutableList<Any>.
        val appointmentListItem = mutableListOf<Any>()
        // A null response is the only case in which this builder fails. Its message is carried by
        // an IllegalArgumentException.
        if (response == null) {
            return DataResult.Error(IllegalArgumentException("No providers available now"))
        } else {
            // Slot rows are built only when both careTeamMembers and slotsByDate are non-empty.
            // Every other combination shows the no-other-clinician message instead.
            if (!response.careTeamMembers.isNullOrEmpty()) {
                if (response.slotsByDate.isNullOrEmpty().not()) {
                    addSlotsByDate(response, appointmentListItem, enterpriseBookingAemResponse, isBookSoonest)
                } else {
                    addNoOtherClinicianMessage(
                            appointmentListItem,
                            enterpriseBookingAemResponse,
                            isBookSoonest = isBookSoonest
                    )
                }
            } else {
                addNoOtherClinicianMessage(
                    appointmentListItem,
                    enterpriseBookingAemResponse,
                    isBookSoonest = isBookSoonest
                )
            }
            // The show-more entry goes after the slots or the message and before the footer,
            // whichever branch ran.
            addNextSlotPage(appointmentListItem, response.nextSlotPage)
            // MID region users get no footer. Everyone else gets a footer with the other-clinician
            // CTA hidden.
            if (isMidRegionUser().not())
                appointmentListItem.add(
                        FooterItemState(
                                visibleOtherClinicianCta = false,
                                aemSlottingPage = enterpriseBookingAemResponse?.slottingPage
                        )
                )
            // This path returns Success even when the list holds only a message or nothing at all.
            // For example, a null slottingPage with no slots adds no message.
            return DataResult.Success(appointmentListItem)
        }
    }

    // slot data of an clinicans
    private fun buildYourClinicianItems(
        response: CareTeamMemberSlotsResponse,
        yourClinicianProviderWithAddress: AppointmentData?,
        enterpriseBookingAemResponse: EnterpriseBookingAemResponse?
    ): DataResult<Any?> {
        // Item list for the selected clinician, filled in display order.
        val appointmentListItem = mutableListOf<Any>()
        // Provider details come from the selected appointment passed in by the caller, not from
        // the response. The header and the no-slots text therefore name that provider.
        val providerItem = buildProviderDetails(yourClinicianProviderWithAddress)
        // The care team header is always the first item, even when the response has no members.
        appointmentListItem.add(
                CareTeamItemState(
                        providersItem = providerItem,
                        aemSlottingPage = enterpriseBookingAemResponse?.slottingPage,
                        aemCommon = enterpriseBookingAemResponse?.enterpriseBookingCommon
                )
        )
        // If careTeamMembers is null, the list holds only the header: no message, no show-more
        // entry and no footer.
        response.careTeamMembers?.let { members ->
            if (members.isNotEmpty()) {
                // Only the first member's timeslots are used. If timeslots is null, nothing is
                // added here, but the show-more entry and the footer below are still added.
                members[0].timeslots?.let { timeSlots ->
                    if (timeSlots.isNotEmpty())
                        // Non-empty timeslots produce a day header and sorted slot rows for each
                        // date that has slots.
                        addSlotsForCareTeamMember(
                                timeSlots = timeSlots,
                                enterpriseBookingAemResponse = enterpriseBookingAemResponse,
                                appointmentListItem = appointmentListItem,
                                response = response,
                                members = members[0],
                                providerDet = providerItem
                        )
                    else {
                        // An empty timeslots list shows the no-slots message that names the
                        // provider.
                        addNoSlotsMessage(
                                appointmentListItem = appointmentListItem,
                                providerDet = providerItem,
                                enterpriseBookingAemResponse = enterpriseBookingAemResponse
                        )
                    }
                }
                // Show-more is added only on this branch, where at least one member exists.
                addNextSlotPage(appointmentListItem, response.nextSlotPage)
                // The footer on this path shows the other-clinician CTA, unlike
                // buildOtherClinicianItems.
                appointmentListItem.add(
                        FooterItemState(
                                visibleOtherClinicianCta = true,
                                aemSlottingPage = enterpriseBookingAemResponse?.slottingPage
                        )
                )
            } else {
                // An empty member list gives the no-slots message and a footer, but no show-more
                // entry even if nextSlotPage is set.
                addNoSlotsMessage(
                        appointmentListItem = appointmentListItem,
                        providerDet = providerItem,
                        enterpriseBookingAemResponse = enterpriseBookingAemResponse
                )
                appointmentListItem.add(
                        FooterItemState(
                                visibleOtherClinicianCta = true,
                                aemSlottingPage = enterpriseBookingAemResponse?.slottingPage
                        )
                )
            }
        }
        // The result is always Success, since the null case was handled by the caller.
        return DataResult.Success(appointmentListItem)
    }

    /**
     * Same lookup as isNWUser but for "MID". A null user returns false. This decides the footer
     * and which empty-state text is used.
     */
    private fun isMidRegionUser(): Boolean {
        return sessionManager.user?.region == "MID"
    }

    /**
     * Adds one empty-state row whose text ends with the provider's name.
     */
    private fun addNoSlotsMessage(
        appointmentListItem: MutableList<Any>,
        providerDet: ProviderItem,
        enterpriseBookingAemResponse: EnterpriseBookingAemResponse?
    ) {
        // Taken from the AEM slotting page. It may be null when the page or its text is missing.
        val noSlotAvailablePrefixTitle =
            enterpriseBookingAemResponse?.slottingPage?.noSlotsAvailabilityText
        // append the provider name at last of the text
        val noAppointmentText = "$noSlotAvailablePrefixTitle ${providerDet.providerName}"
        // The text is the prefix and the provider name joined by a single space.
        appointmentListItem.add(
                SlotEmptyItemState(
                        noAvailabilityText = noAppointmentText
                )
        )
    }

    /**
     * Returns the slots grouped by start time, in the order each start time first appears in the
     * input. Within a group the order is video, phone, then office. Times are not sorted
     * chronologically. Slots whose modality matches none of the three types are left out. Example:
     * [A 9:00 office, B 9:00 video, C 9:30 phone, D 9:00 phone] gives B, D, A, C.
     */
    override fun sortSlotsForClinician(list: List<CareTeamMemberSlots>): List<CareTeamMemberSlots> {
        // The output list. It is checked with containsAll so that a repeated start time does not
        // add its group again.
        val sortedSlotsForCareTeamMember: MutableList<CareTeamMemberSlots> = mutableListOf()
        // One entry per input slot, so a start time shared by three slots is visited three times.
        // Null start times become "".
        val filteredStartTimeList = list.map { it?.appointmentStartTime ?: "" }
        // Each visit regroups the whole input; later visits of a time already handled add nothing.
        for (startTime in filteredStartTimeList) {
            // groupBy keeps each slot's input order inside its group, so equal-priority slots keep
            // their relative order.
            val groupedByStartTimeMap = list.groupBy { it?.appointmentStartTime }
            // Office slots at this start time, matched case-insensitively. A null modality becomes
            // "" and matches no type.
            val officeSlotsList =
                groupedByStartTimeMap[startTime]?.filter {
                    (it?.modality ?: "").equals(
                            AppointmentType.OFFICE_APPOINTMENT.type,
                            ignoreCase = true
                    )
                } ?: listOf()
            // Phone slots at this start time, matched the same way.
            val phoneSlotsList =
                groupedByStartTimeMap[startTime]?.filter {
                    (it?.modality ?: "").equals(
                            AppointmentType.PHONE_APPOINTMENT.type,
                            ignoreCase = true
                    )
                } ?: listOf()
            // Video slots at this start time, matched the same way.
            val videoSlotsList =
                groupedByStartTimeMap[startTime]?.filter {
                    (it?.modality ?: "").equals(
                            AppointmentType.VIDEO_APPOINTMENT.type,
                            ignoreCase = true
                    )
                } ?: listOf()
            // The order of this list sets the display priority: video first, then phone, then
            // office.
            val prioritizedSlots = listOf(videoSlotsList, phoneSlotsList, officeSlotsList)
            prioritizedSlots.forEach { slotsList ->
                if (slotsList.isNotEmpty() && !sortedSlotsForCareTeamMember.containsAll(slotsList)) {
                    sortedSlotsForCareTeamMember.addAll(slotsList)
                }
            }
        }
        // Its size can be smaller than the input when modalities fall outside the three types.
        return sortedSlotsForCareTeamMember
    }

    /**
     * Adds the empty-state row for the other-clinician list. It adds nothing when the AEM slotting
     * page is null.
     */
    private fun addNoOtherClinicianMessage(
            appointmentListItem: MutableList<Any>,
            enterpriseBookingAemResponse: EnterpriseBookingAemResponse?,
            isBookSoonest: Boolean
    ) {
        enterpriseBookingAemResponse?.slottingPage?.let { pageData ->
            val noOtherClinicianAvailability =
                    if (isBookSoonest && isMidRegionUser()) {
                        // Book-soonest MID users get the unpaneled description, passed to
                        // FindDoctorUtils.replaceValueInString together with the kpCareNumber from
                        // the AEM errors section.
                        FindDoctorUtils.replaceValueInString(
                                pageData.masUnpaneledOtherCliniciansDescText,
                                enterpriseBookingAemResponse.errors?.kpCareNumber
                        )
                    } else if (isMidRegionUser())
                        // Other MID users get the MID-specific no-availability text.
                        pageData.masOtherCliniciansNoAvailableAppointmentsText
                    else pageData.noSlotsAvailabilityOtherClinicianText
            // Exactly one row is added once slottingPage is non-null, even if the chosen text is
            // null.
            appointmentListItem.add(
                    SlotEmptyItemState(
                            noAvailabilityText = noOtherClinicianAvailability
                    )
            )
        }
    }

    /**
     * Adds a day header and sorted slot rows for each date in slotsByDate. Provider and department
     * details come from the careTeamMembers list of the same response.
     */
    private fun addSlotsByDate(
        response: CareTeamMemberSlotsResponse,
        appointmentListItem: MutableList<Any>,
        enterpriseBookingAemResponse: EnterpriseBookingAemResponse?,
        isBookSoonest: Boolean
    ) {
        // Stays false when every date has null or empty slots. In that case the no-other-clinician
        // message is added at the end instead.
        var slotsAdded = false
        // Looked up for every slot to find provider and department details.
        val careTeamMembers = response.careTeamMembers
        val slotsByDateList = response.slotsByDate

        // Dates are handled in the order the response lists them.
        slotsByDateList?.forEach { slotsByDate ->
            val slots = slotsByDate.slots
            // Dates with no slots produce neither a header nor rows.
            if (!slots.isNullOrEmpty()) {
                // A null date is shown as an empty day header. The slot rows below still get the
                // null apptDate.
                val todayString = slotsByDate.apptDate ?: ""
                // Each header carries the whole response and the logger, not just this date's
                // slots.
                appointmentListItem.add(
                        SlotDayItemState(
                                days = listOf(todayString),
                                today = enterpriseBookingAemResponse?.slottingPage?.todayLabel,
                                careTeamMemberSlotsResponse = response,
                                logger = kaiserDeviceLog
                        )
                )
                // Rows for this date follow the video, phone, office order from
                // sortSlotsForClinician.
                sortSlotsForClinician(slots).forEach { slotData ->
                    var department: String? = null
                    var address: String? = null
                    var providerName: String? = null
                    var speciality: List<String>? = null
                    var providerImageUrl: String? = null
                    var providerId: String? = null
                    var deployment: String? = null
                    var deploymentURI: String? = null
                    // Every member is checked. If several match the providerId, the last match
                    // wins.
                    careTeamMembers?.forEach { member ->
                        if (member.providerId == slotData.providerId) {
                            providerName = member.providerName
                            // providerIdType is stored here under the name providerId and passed
                            // on as providerIdType.
                            providerId = member.providerIdType
                            speciality = member.specialty
                            providerImageUrl = member.photoUrl
                            deployment = member.homeDeploymentId
                            deploymentURI = member.homeDeploymentURI
                        }
                        // This check is case-sensitive "office", unlike the case-insensitive
                        // checks in sortSlotsForClinician and buildSlotDescription. Any member
                        // whose department list holds the slot's departmentId can supply the
                        // address, not only the slot's provider.
                        if (slotData.modality.equals("office")) {
                            // A member with no department matching the slot leaves the values from
                            // an earlier member as they are.
                            member.departmentAddress
                                    ?.firstOrNull {
                                        it.departmentId == slotData.departmentId
                                    }
                                    ?.let {
                                        department = it.facilityName
                                        // Example: a facility named F at street S, city C, state T
                                        // gives the address "F\nS\nC, T".
                                        address =
                                                "${it.facilityStreet}\n${it.facilityCity}, ${it.facilityState}"
                                        // The facility name is put in front, so the address
                                        // becomes three lines.
                                        address = "$department\n$address"
                                    }
                        } else {
                            // Non-office slots clear the department and address on every member
                            // pass.
                            department = null
                            address = null
                        }
                    }
                    // Load Filtered Speciality Text
                    val selectedSpecialty = speciality?.joinToString { it }
                    // Read again for every slot, so one response can give cost estimates to some
                    // slots and not others if the value changes between reads.
                    val abodeFlagExperience = enterpriseBookingAemUseCase.getEnterPriseBookingAbodeFlagExperience()
                    // Only this exact value turns on cost estimates. Any other value, null or
                    // empty gives no estimate.
                    val costEstimateItem: CostEstimateItemResponse? = if (!abodeFlagExperience.isNullOrEmpty() &&
                        abodeFlagExperience == "enterprisebookingwithcostestimation"
                    ) {
                        // Returns the first cost coverage entry matching the slot's visit type and
                        // department specialty, or null.
                        findMatchingCostEstimate(response, slotData)
                    } else null
                    // Builds the slotsAda text, which includes provider name and specialty.
                    val slotDetails = buildSlotDescription(
                        slotData,
                        department,
                        providerName,
                        selectedSpecialty,
                        costEstimateItem
                    )
                    // The row keeps both the facility name (clinicianAddress) and the full
                    // multi-line address (appointmentAddress).
                    appointmentListItem.add(
                            OtherClinicianSlotDetailItemState(
                                slotItem = slotData,
                                clinicianName = providerName?.trim(),
                                clinicianAddress = department,
                                appointmentAddress = address,
                                date = slotsByDate.apptDate,
                                slotsAda = slotDetails,
                                speciality = speciality,
                                photoUrl = providerImageUrl,
                                homeDeploymentId = deployment,
                                homeDeploymentURI = deploymentURI,
                                providerIdType = providerId,
                                slottingPageAem = enterpriseBookingAemResponse?.slottingPage,
                                costEstimateItemResponse = costEstimateItem,
                                isSlotForNextYear = FindDoctorUtils.isSlotFromCurrentOrPastYear(slotsByDate.apptDate)
                            )
                    )
                }
                // Set only after a date has had at least one slot.
                slotsAdded = true
            }
        }
        // This fallback runs even though buildOtherClinicianItems already checked that slotsByDate
        // is non-empty, because every date may still have empty slots.
        if (!slotsAdded) {
            addNoOtherClinicianMessage(
                appointmentListItem,
                enterpriseBookingAemResponse,
                isBookSoonest = isBookSoonest
            )
        }
    }

    /**
     * Your-clinician version of addSlotsByDate. Provider details come from providerDet, and
     * departments come only from this one member.
     */
    private fun addSlotsForCareTeamMember(
        timeSlots: List<CareTeamMemberTimeSlots>,
        enterpriseBookingAemResponse: EnterpriseBookingAemResponse?,
        appointmentListItem: MutableList<Any>,
        response: CareTeamMemberSlotsResponse,
        members: CareTeamMembersSlotsItem,
        providerDet: ProviderItem
    ) {
        // Declared once for all dates and slots. A value set by an office slot carries over to
        // later office slots whose department is not found. A non-office slot resets both to null.
        var department: String? = null
        var address: String? = null
        // Timeslots are processed in response order, one header per date that has slots.
        timeSlots.forEach { timeslotsItem ->
            val slots = timeslotsItem.slots
            // Dates with null or empty slots add nothing.
            if (!slots.isNullOrEmpty()) {
                // A null apptDate is shown as an empty header.
                appointmentListItem.add(
                        SlotDayItemState(
                                days = listOf(timeslotsItem.apptDate ?: ""),
                                today = enterpriseBookingAemResponse?.slottingPage?.todayLabel,
                                careTeamMemberSlotsResponse = response,
                                logger = kaiserDeviceLog
                        )
                )
                // Same video, phone, office ordering as the other-clinician list.
                sortSlotsForClinician(slots).forEach { slotData ->
                    if (slotData.modality.equals("office")) {

                        // The first department matching the slot's departmentId is used.
                        members.departmentAddress?.firstOrNull {
                            it.departmentId == slotData.departmentId
                        }?.let {
                            department = it.facilityName
                            // Same three-line format as in addSlotsByDate: facility name, street,
                            // then "city, state".
                            address =
                                    "${it.facilityStreet}\n${it.facilityCity}, ${it.facilityState}"
                            address = "$department\n$address"
                        }
                    } else {
                        // Clears carried-over values so phone and video rows show no address.
                        department = null
                        address = null
                    }
                    // Loading Cost Estimate to every time slot
                    val abodeFlagExperience = enterpriseBookingAemUseCase.getEnterPriseBookingAbodeFlagExperience()
                    // Any other flag value leaves costEstimateItem null, and formatCostEstimate
                    // then adds "".
                    val costEstimateItem: CostEstimateItemResponse? = if (!abodeFlagExperience.isNullOrEmpty() &&
                        abodeFlagExperience == "enterprisebookingwithcostestimation"
                    ) {
                        findMatchingCostEstimate(response, slotData)
                    } else null

                    // The clinician name always comes from the selected appointment, not from the
                    // response.
                    appointmentListItem.add(
                            SlotDetailItemState(
                                    slotItem = slotData,
                                    clinicianName = providerDet.providerName,
                                    clinicianAddress = department,
                                    appointmentAddress = address,
                                    date = timeslotsItem.apptDate,
                                    slotsAda = buildSlotSummary(slotData, department, costEstimateItem = costEstimateItem),
                                    slottingPageAem = enterpriseBookingAemResponse?.slottingPage,
                                    costEstimateItem = costEstimateItem,
                                    isSlotForNextYear = FindDoctorUtils.isSlotFromCurrentOrPastYear(timeslotsItem.apptDate)
                            )
                    )
                }
            }
        }
    }


    // Slot description for the selected clinician's slots

    private fun buildSlotSummary(
            careTeamMemberSlots: CareTeamMemberSlots,
            department: String?,
            costEstimateItem: CostEstimateItemResponse?
        ): String {
        // Office slots add the department to the text. Other modalities leave it out. Example for
        // an office slot: start time, office label, cost text, department, then the AEM slotsADA
        // text, separated by spaces. An empty cost text leaves two spaces in a row.
        return if (careTeamMemberSlots.modality?.uppercase() == AppointmentType.OFFICE_APPOINTMENT.type) {
            "${careTeamMemberSlots.appointmentStartTime} ${
                getModalityLabel(
                        careTeamMemberSlots.modality
                )
            } ${formatCostEstimate(
                    costEstimateItem,
                    enterpriseBookingAemUseCase.getDefaultSlottingPage()?.estimatedCostShareText
            )} $department ${
                enterpriseBookingAemUseCase.getDefaultSlottingPage()?.slotsADA
            }"
        } else {
            "${careTeamMemberSlots.appointmentStartTime} ${
                getModalityLabel(
                        careTeamMemberSlots.modality
                )
            } ${formatCostEstimate(
                    costEstimateItem,
                    enterpriseBookingAemUseCase.getDefaultSlottingPage()?.estimatedCostShareText
            )} ${
                enterpriseBookingAemUseCase.getDefaultSlottingPage()?.slotsADA
            }"
        }
    }

    // Slot description for other clinicians' slots
    private fun buildSlotDescription(
            careTeamMemberSlots: CareTeamMemberSlots,
            department: String?,
            providerName: String?,
            specialtyName: String?,
            costEstimateItem: CostEstimateItemResponse?
        ): String {
        // Like buildSlotSummary but adds provider name and specialty. The non-office text leaves
        // out the department and has two spaces before the provider name.
        return if (careTeamMemberSlots.modality?.uppercase() == AppointmentType.OFFICE_APPOINTMENT.type) {
            "${careTeamMemberSlots.appointmentStartTime} ${
                getModalityLabel(careTeamMemberSlots.modality)
            } ${formatCostEstimate(
                    costEstimateItem,
                    enterpriseBookingAemUseCase.getDefaultSlottingPage()?.estimatedCostShareText
            )} ${department} $providerName $specialtyName ${
                enterpriseBookingAemUseCase.getDefaultSlottingPage()?.slotsADA
            }"
        } else {
            "${careTeamMemberSlots.appointmentStartTime} ${
                getModalityLabel(
                        careTeamMemberSlots.modality
                )
            } ${
                formatCostEstimate(
                        costEstimateItem,
                        enterpriseBookingAemUseCase.getDefaultSlottingPage()?.estimatedCostShareText
                )
            }  ${providerName} $specialtyName ${
                enterpriseBookingAemUseCase.getDefaultSlottingPage()?.slotsADA
            }"
        }
    }

    /**
     * The modality is upper-cased before the match. Null or unknown modalities give "" rather than
     * null.
     */
    private fun getModalityLabel(modality: String?): String? {
        // The labels are read from the default slotting page for each call and may be null if that
        // page is missing.
        return when (modality?.uppercase()) {
            AppointmentType.OFFICE_APPOINTMENT.type -> enterpriseBookingAemUseCase.getDefaultSlottingPage()?.officeLabel
            AppointmentType.PHONE_APPOINTMENT.type -> enterpriseBookingAemUseCase.getDefaultSlottingPage()?.phoneLabel
            AppointmentType.VIDEO_APPOINTMENT.type -> enterpriseBookingAemUseCase.getDefaultSlottingPage()?.videoLabel
            else -> ""
        }.exhaustive
    }

    /**
     * Maps the selected appointment into a ProviderItem. A null appointment gives an item with
     * every field null.
     */
    private fun buildProviderDetails(appointmentData: AppointmentData?): ProviderItem {
        val providerId = appointmentData?.providerId
        val providerName = appointmentData?.providerName
        val providerSpecialty = appointmentData?.associatedSpecialty
        // Facility name, state and city all come from the appointment's address. If the address is
        // null, all three are null.
        val providerFacility = appointmentData?.address?.facilityName
        val providerPhotoUrl = appointmentData?.imageUrl
        val providerState = appointmentData?.address?.state
        val providerCity = appointmentData?.address?.city
        val providerFilteredSpecialityList = appointmentData?.speciality
        // The speciality list is joined with ", " into one string.
        val providerFilteredSpeciality = providerFilteredSpecialityList?.joinToString { it }

        // Fields that AppointmentData does not supply are set to null explicitly, including
        // timeslots.
        return ProviderItem(
                providerName = providerName,
                associatedSpecialty = providerSpecialty,
                providerId = providerId,
                facilityName = providerFacility,
                facilityState = providerState,
                facilityCity = providerCity,
                photoUrl = providerPhotoUrl,
                speciality = providerFilteredSpeciality,
                departmentName = null, facilityZip = null, facilityId = null, providerIdType = null,
                gender = null, language = null, timeslots = null
        )
    }

    // show more appointment state
    private fun addNextSlotPage(
        appointmentListItem: MutableList<Any>,
        nextSlotPage: NextSlotPage?
    ) {
        // No show-more entry is added when the response has no next page.
        nextSlotPage?.let {
            // The next page is stored in the entry so the caller can request the following batch
            // with it.
            appointmentListItem.add(
                    ShowMoreAppointmentsItemState(
                            nextSlotPage = nextSlotPage,
                            showMoreTitle = enterpriseBookingAemUseCase.getDefaultSlottingPage()?.showMoreAppointments
                    )
            )
        }
    }

    /**
     * Returns "" when there is no estimate or when patientLiability is null or blank. Otherwise it
     * returns the cost label, a space, then the value from getTotalCostValue.
     */
    private fun formatCostEstimate(
            costEstimateItemResponse: CostEstimateItemResponse?,
            costEstimateString: String?
        ): String? {
        // If estimatedCostShareText is null, the template still puts "null" in front of the value.
        return if (!costEstimateItemResponse?.patientLiability.isNullOrBlank()) {
            "$costEstimateString ${costEstimateItemResponse?.let { getTotalCostValue(it) }}"
        } else ""
    }

    // Finds the cost estimate matching the slot's visit type and department specialty
    private fun findMatchingCostEstimate(
        response: CareTeamMemberSlotsResponse,
        slotData: CareTeamMemberSlots
    ): CostEstimateItemResponse? {
        // The map is rebuilt for every slot that asks for an estimate.
        val deptSpecialtyMap = buildDepartmentSpecialtyMap(response)
        // An entry matches when its visitTypeId equals the slot's and its specialty equals,
        // ignoring case, the specialty mapped from the slot's departmentId. If the department is
        // missing from the map, only entries with a null specialty match, because two nulls
        // compare as equal.
        val ufpySlotCostEstimate: List<CostEstimateItemResponse>? =
            response.costCoverageResponse?.filter {
                it?.visitTypeId == slotData.visitTypeId &&
                        it?.specialty.equals(
                            deptSpecialtyMap[slotData.departmentId],
                            ignoreCase = true
                        )
            }
        // With several matches, the first one in the response order is used. A null coverage list
        // or no match gives null.
        return ufpySlotCostEstimate?.firstOrNull()
    }

    /**
     * Maps every departmentId across all members to its specialty. If an id appears more than
     * once, the last occurrence wins, and null ids are kept as a key.
     */
    private fun buildDepartmentSpecialtyMap(response: CareTeamMemberSlotsResponse?): Map<String?, String?> {
        return buildMap {
            response?.careTeamMembers?.forEach { member ->
                member?.departmentAddress?.forEach { dept ->
                    this[dept.departmentId] = dept.specialty
                }
            }
        }
    }
}
