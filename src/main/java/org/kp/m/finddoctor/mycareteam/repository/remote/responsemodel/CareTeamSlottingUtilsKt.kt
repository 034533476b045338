/*
 * Turns slot responses and filter-sheet choices into display state for care-team booking screens,
 * and picks the labels for the annual health assessment card. addSlotsToCareTeamMembers matches
 * each member to its slot data by provider ID and fills in the first slot of the first time slot.
 * It then calls getModalitySlots for the member's full slot list, sorted video, phone, then other.
 * getFilterList builds the ordered chip list for the applied filters; its day chips rely on the
 * order getDaysOfTheWeek creates. The remaining functions pick region, age and Medicare specific
 * labels and build accessibility text.
 */
@file:JvmName("CareTeamSlottingUtilsKt")

package org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel

import android.text.format.DateUtils
import java.text.ParseException
import java.util.Date
import java.util.Locale
import org.kp.m.commons.util.DateFormatters
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.FilterAemPage
import org.kp.mobile.core.aem.SlottingPage
import org.kp.m.core.time.datetimeformats.DateTimeFormats.MonthDayYear
import org.kp.m.core.time.datetimeformats.DateTimeFormats.MonthDayYearTime
import org.kp.m.core.time.datetimeformats.DateTimeFormats.Time
import org.kp.m.core.time.datetimeformats.DateTimeFormats.WeekdayMonthDayYear
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.time.zoneddatetime.print
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.toCapitalWord
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.DaysOfTheWeekIndex
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingFilterItemIndex
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.ClinicianNameData
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.LanguageData
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.MedicalFacilityData
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterDaysViewState
import org.kp.m.finddoctor.util.FindDoctorUtils
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.ModalitySlotsData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberTimeSlots
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersSlotsItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.DepartmentAddressItem
import org.kp.m.sharedfeatures.enterprisebooking.utils.isNWPediatricMember
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Returns a new list with one copied member per input member. Each copy either carries its next
 * available slot and full slot list, or is flagged noAvailabilityClinicianEdgeCase = true.
 */
fun addSlotsToCareTeamMembers(
    careTeamMembers: List<CareTeamMembersItem>,
    providerSlots: List<CareTeamMembersSlotsItem>?,
    slottingPage: SlottingPage?,
    logger: KaiserDeviceLog
): List<CareTeamMembersItem> {
    return careTeamMembers.map { provider ->
        val currentProviderSlots = findProviderById(provider.providerId, providerSlots)
        // The first slot of the first time slot is taken as the next available one, so the
        // response order of timeslots and slots decides what is shown.
        val nextAvailableTimeSlot = currentProviderSlots?.timeslots?.firstOrNull()
        val nextAvailableSlot = nextAvailableTimeSlot?.slots?.firstOrNull()
        // If the provider has no matching slot entry, no time slots, or an empty first slot list,
        // the member falls through to the no-availability copy below.
        if (currentProviderSlots != null &&
            nextAvailableTimeSlot != null &&
            nextAvailableSlot != null
        ) {
            // Reads as "<day and date> at <start time>"; the day and date text comes from
            // FindDoctorUtils.getDayAndDate, which is given the page's today label.
            val nextAvailableSaDescription =
                "${
                    FindDoctorUtils.getDayAndDate(
                        nextAvailableTimeSlot.apptDate,
                        slottingPage?.todayLabel,
                        logger
                    )
                } at ${nextAvailableSlot.appointmentStartTime}"
            // These stay null for any modality other than office, so the copy below clears the
            // member's location fields for phone and video slots.
            var appointmentLocation: String? = null
            var facilityName: String? = null
            var facilityAddress: String? = null

            if (nextAvailableSlot.modality == "office") {
                // Only the first department address whose departmentId equals the slot's
                // departmentId is used; with no match all three fields stay null.
                val item =
                    currentProviderSlots.departmentAddress?.find { address -> address.departmentId == nextAvailableSlot.departmentId }
                facilityName = item?.facilityName
                // Builds a two-line address, street on the first line and "city, state" on the
                // second.
                facilityAddress = item?.let { "${it.facilityStreet}\n${it.facilityCity}, ${it.facilityState}" }
                // Prefixes the facility name as a third line above the address. It is null
                // whenever no address was built.
                appointmentLocation = facilityAddress?.let { "$facilityName\n$it" }
            }

            // appointmentType is stored uppercased ("OFFICE", "PHONE", ...), which is the form
            // getAdaTextForNextAvailableAppointment compares against. When the member has no
            // address, address stays null and the facility fields are dropped.
            provider.copy(
                appointmentType = nextAvailableSlot.modality?.uppercase(),
                address = provider.address?.copy(
                    appointmentLocation = appointmentLocation,
                    facilityName = facilityName,
                    address = facilityAddress
                ),
                nextAvailableTime = nextAvailableSaDescription,
                noAvailabilityClinicianEdgeCase = false,
                departmentId = nextAvailableSlot.departmentId,
                visitTypeId = nextAvailableSlot.visitTypeId,
                appointmentStartTime = nextAvailableSlot.appointmentStartTime,
                duration = nextAvailableSlot.duration,
                apptDate = nextAvailableTimeSlot.apptDate,
                homeDeploymentId = currentProviderSlots.homeDeploymentId,
                homeDeploymentURI = currentProviderSlots.homeDeploymentURI,
                providerIdType = currentProviderSlots.providerIdType,
                slots = getModalitySlots(
                    timeSlots = currentProviderSlots.timeslots,
                    departmentAddresses = currentProviderSlots.departmentAddress,
                    address = provider.address,
                    slottingPage = slottingPage,
                    logger = logger
                )
            )
        } else provider.copy(noAvailabilityClinicianEdgeCase = true)
    }
}

/**
 * Flattens every slot of every time slot into ModalitySlotsData. A null timeSlots list gives an
 * empty result, and a null slots list inside a time slot adds nothing for that day.
 */
fun getModalitySlots(
    timeSlots: List<CareTeamMemberTimeSlots>?,
    departmentAddresses: List<DepartmentAddressItem>?,
    address: Address?,
    slottingPage: SlottingPage?,
    logger: KaiserDeviceLog
): List<ModalitySlotsData> {
    val modalitySlots = mutableListOf<ModalitySlotsData>()
    timeSlots?.forEach { timeSlot ->
        timeSlot.slots?.forEach {
            // Built the same way as the next-available text in addSlotsToCareTeamMembers, but for
            // each slot's own date and start time.
            val appointmentSlotDate = "${
                FindDoctorUtils
                    .getDayAndDate(timeSlot.apptDate, slottingPage?.todayLabel, logger)
            } at ${it.appointmentStartTime}"
            var appointmentLocation: String? = null
            var facilityName: String? = null
            var facilityAddress: String? = null
            // Uses the same office-only address lookup as addSlotsToCareTeamMembers: first
            // department with a matching departmentId, otherwise nulls.
            if (it.modality == "office") {
                val item =
                    departmentAddresses?.find { departmentAddress -> departmentAddress.departmentId == it.departmentId }
                facilityName = item?.facilityName
                facilityAddress = item?.let { "${it.facilityStreet}\n${it.facilityCity}, ${it.facilityState}" }
                appointmentLocation = facilityAddress?.let { "$facilityName\n$it" }

            }
            modalitySlots.add(
                ModalitySlotsData(
                    departmentId = it.departmentId,
                    visitTypeId = it.visitTypeId,
                    appointmentStartTime = it.appointmentStartTime,
                    appointmentDate = timeSlot.apptDate,
                    modality = it.modality,
                    duration = it.duration,
                    nextAvailableTime = appointmentSlotDate,
                    address = address?.copy(
                        appointmentLocation = appointmentLocation,
                        facilityName = facilityName,
                        address = facilityAddress
                    ),
                    // sort order: video first, then phone, then everything else
                    index = when {
                        it.modality == "video" -> 0
                        it.modality == "phone" -> 1
                        else -> 2
                    },
                )
            )

        }

    }
    // sortedWith is a stable sort, so slots keep their response order within each group. For
    // example, office, video, phone, video becomes video, video, phone, office.
    return modalitySlots.sortedWith(compareBy { it.index })
}

/**
 * Returns the first slot entry whose providerId equals the given one, or null when the list is
 * null or nothing matches.
 */
fun findProviderById(providerId: String?, providerSlots: List<CareTeamMembersSlotsItem>?): CareTeamMembersSlotsItem? {
    return providerSlots?.find { it.providerId.equals(providerId) }
}

/**
 * Checks for a MEDICAL_FACILITY_CENTER entry carrying the facility's center name. contains uses
 * equals, so the match depends on how SelectedFilterState defines equality.
 */
fun isMedicalFacilityExistInFilterList(filterDataList: MutableList<SelectedFilterState>, data: MedicalFacilityData?): Boolean {
    return filterDataList.contains(getSelectedFilterState(SlottingFilterItemIndex.MEDICAL_FACILITY_CENTER.ordinal, data?.center))
}

fun getSelectedFilterState(index: Int, name: String?) = SelectedFilterState(index, name)


/**
 * Builds the chip list for the slotting page in a fixed order. EDIT_FILTERS comes first, then
 * times, days, facility, modalities, clinician, gender and language, with CLEAR_FILTERS appended
 * last when enough filters are present.
 */
fun getFilterList(
    startTimeText: String?,
    endTimeText: String?,
    startTime: String?,
    endTime: String?,
    daysOfTheWeek: List<SlottingPageFilterDaysViewState>,
    phoneData: Boolean,
    videoData: Boolean,
    officeData: Boolean,
    it: SlottingPage?,
    filterPage: FilterAemPage?,
    medicalFacilityData: MedicalFacilityData?,
    clinicianName: ClinicianNameData?,
    gender: String?,
    selectedLanguageData: LanguageData?
): MutableList<SelectedFilterState> {
    val filterDataList = mutableListOf<SelectedFilterState>()

    // Always added, even when no filter is applied, so the list is never empty.
    filterDataList.add(
       getSelectedFilterState(SlottingFilterItemIndex.EDIT_FILTERS.ordinal,it?.filtersEdit)
    )

    // A time counts as chosen only when its text differs from the page's "select time" prompt
    // text.
    if (startTimeText != filterPage?.selectTime)
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.START_TIME.ordinal,startTime))

    if (endTimeText != filterPage?.selectTime)
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.END_TIME.ordinal,endTime))

    // The day is added only if a chip with that exact name and isSelected = true exists. The name
    // is then read by position, which assumes daysOfTheWeek follows the order getDaysOfTheWeek
    // builds.
    if (daysOfTheWeek.contains(SlottingPageFilterDaysViewState(daysName = filterPage?.sunday, isSelected = true)))
        filterDataList.add(
            getSelectedFilterState(SlottingFilterItemIndex.SUN.ordinal,daysOfTheWeek[DaysOfTheWeekIndex.SUN.ordinal].daysName)
        )

    if (daysOfTheWeek.contains(SlottingPageFilterDaysViewState(daysName = filterPage?.monday, isSelected = true)))
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.MON.ordinal,daysOfTheWeek[DaysOfTheWeekIndex.MON.ordinal].daysName))

    if (daysOfTheWeek.contains(SlottingPageFilterDaysViewState(daysName = filterPage?.tuesday, isSelected = true)))
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.TUE.ordinal,daysOfTheWeek[DaysOfTheWeekIndex.TUE.ordinal].daysName))

    if (daysOfTheWeek.contains(SlottingPageFilterDaysViewState( daysName = filterPage?.wednesday, isSelected = true )))
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.WED.ordinal,daysOfTheWeek[DaysOfTheWeekIndex.WED.ordinal].daysName))

    if (daysOfTheWeek.contains(SlottingPageFilterDaysViewState( daysName = filterPage?.thursday, isSelected = true )))
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.THU.ordinal,daysOfTheWeek[DaysOfTheWeekIndex.THU.ordinal].daysName))

    if (daysOfTheWeek.contains(SlottingPageFilterDaysViewState( daysName =  filterPage?.friday, isSelected = true )))
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.FRI.ordinal,daysOfTheWeek[DaysOfTheWeekIndex.FRI.ordinal].daysName))

    if (daysOfTheWeek.contains(SlottingPageFilterDaysViewState( daysName = filterPage?.saturday, isSelected = true )))
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.SAT.ordinal,daysOfTheWeek[DaysOfTheWeekIndex.SAT.ordinal].daysName))

    // A facility adds two entries, center and ID, and only when its facilityID is not empty.
    if (medicalFacilityData != null && medicalFacilityData.facilityID!="") {
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.MEDICAL_FACILITY_CENTER.ordinal , medicalFacilityData.center))
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.MEDICAL_FACILITY_FACILITY_ID.ordinal , medicalFacilityData.facilityID))
    }

    // Modality chips take their labels from the filter page, not from the passed booleans.
    if (videoData)
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.VIDEO.ordinal , filterPage?.video))
    if (phoneData)
         filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.PHONE.ordinal , filterPage?.phone))
    if (officeData)
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.OFFICE.ordinal , filterPage?.office))

    // A clinician counts only when the name is not blank and center is set and differs from the
    // page's "select a clinician" text.
    if (clinicianName != null && clinicianName.clinicianName.isNotKpBlank() && clinicianName.center != null && clinicianName.center != filterPage?.selectAClinicianText)
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.CLINICIAN_NAME.ordinal , clinicianName.clinicianName))
    // A gender equal to the page's "any gender" text is treated as no filter.
    if (gender.isNotKpBlank() && gender != filterPage?.anyGenderText)
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.GENDER.ordinal , gender))

    // Language follows the clinician rule: non-blank language and a center that is set and differs
    // from the "select language" text.
    if (selectedLanguageData != null && selectedLanguageData.language.isNotKpBlank() && selectedLanguageData.center != null && selectedLanguageData.center != filterPage?.selectLanguageText)
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.LANGUAGE.ordinal , selectedLanguageData.language))

    //for clear all filter
    if (isMedicalFacilityExistInFilterList(filterDataList, medicalFacilityData) && filterDataList.size>SlottingFilterItemIndex.SUN.ordinal) {
             // Reached when the facility chip is present and the list is longer than the SUN
             // ordinal, so the size threshold changes with the facility filter.
             filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.CLEAR_FILTERS.ordinal , it?.filtersClear))
   }
    // Without a facility chip, CLEAR_FILTERS needs more than two entries. Edit plus start time (2)
    // gets none; edit plus start and end time (3) gets one.
    if(!isMedicalFacilityExistInFilterList(filterDataList, medicalFacilityData) && filterDataList.size>2){
        filterDataList.add(getSelectedFilterState(SlottingFilterItemIndex.CLEAR_FILTERS.ordinal , it?.filtersClear))

    }
    return filterDataList
}

/**
 * Builds a CareTeamMembersItem with every positional argument set to an empty string, an empty
 * list, false or null. Each value's meaning follows the constructor's parameter order.
 */
fun getCareTeamMemberData(): CareTeamMembersItem {
    return CareTeamMembersItem(
        "", "", "", null, "", "",
        "", "", emptyList(), "", false, false,
        "", "", "", "", emptyList(),
        "", "", "", "", "",
        "", null, null, "", "", null, null
    )

}

/**
 * A null label gives an empty string. A label over 18 characters is capitalized and cut to its
 * first 18 characters plus "...", so a 20-character label becomes 21 characters. Shorter labels
 * are only capitalized.
 */
fun getFilterLabel(label: String?): String {
    return if (label != null) {
        if (label.isNotKpBlank() && label.length > 18)
            "${label.toCapitalWord().substring(0, 18)}..."
        else
            label.toCapitalWord()
    } else {
        ""
    }
}

/**
 * Parses dateText with the shared month/day/year formatter. A parse failure is logged and yields
 * null.
 */
fun getADADayAndDate(dateText: String?, today: String, logger: KaiserDeviceLog): String? {
    var format: Date? = null
    try {
        format = DateFormatters.getMmDdYearFormatter().get().parse(dateText)
    } catch (e: Exception) {
        logger.d("FindDoctorUtils.getDayAndDate", e.toString())
    }
    return if (format != null) {
        // Today's date reads "<today label>, <month name> <day>"; any other date reads "<weekday>,
        // <month name> <day>", both in the device locale.
        if (DateUtils.isToday(format.time)) {
            today + java.text.SimpleDateFormat(", MMMM d", Locale.getDefault())
                .format(format.time)
        } else {
            java.text.SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(format.time)
        }
    } else {
        null
    }
}

/**
 * Reformats a date-and-time string with an AM/PM hour as 24-hour time in the device locale. A null
 * receiver returns null early, and a ParseException is logged and gives null.
 */
fun String?.get24HourTime(kaiserDeviceLog: KaiserDeviceLog): String? {
    try {
        val dateFormat = java.text.SimpleDateFormat(MonthDayYearTime.MMM_DD_YYYY_H_MM_A.text, Locale.getDefault())
        val date = dateFormat.parse(this ?: return null)
        val format24 = java.text.SimpleDateFormat(Time.HH_MM_24.text, Locale.getDefault())
        return format24.format(date)

    } catch (e: ParseException) {
        kaiserDeviceLog.w("error", e)
    }
    return null
}

/**
 * Parses a dash-separated month/day/year date and prints it as weekday, month, day and year. A
 * null input gives null.
 */
fun getAdaDayAndDateWithYear(contactDate: String?) : String? {
    val zonedDateTime = contactDate?.let { date ->
        date.parseZonedDateTime(MonthDayYear.MM_DD_YY_DASH,false)
    }
    return zonedDateTime?.print(WeekdayMonthDayYear.DAY_MMMM_DD_YYYY)
}

/**
 * Builds the spoken next-appointment text. The modality's label has its "{day of the week}" token
 * replaced, then the start time and the optional gender label text are appended.
 */
fun getAdaTextForNextAvailableAppointment(
    todayLabel: String?,
    careTeamCard: CareTeamCard?,
    appointmentData: AppointmentData,
    logger: KaiserDeviceLog,
    providerGenderLabelText : String? = ""
): String {
    val today = todayLabel ?: ""
    val phoneAda = careTeamCard?.nextAvailableAppointmentPhoneAdaLabel
    val videoAda = careTeamCard?.nextAvailableAppointmentVideoAdaLabel
    val officeAda = careTeamCard?.nextAvailableAppointmentOfficeAdaLabel
    val selectedModality = appointmentData.appointmentType
    val selectedTime = appointmentData.appointmentStartTime
    // An unparseable or missing date becomes an empty string, so the token is replaced with
    // nothing instead of failing.
    val adaDayAndDate = getADADayAndDate(appointmentData.apptDate, today, logger) ?:""
    var adaText = ""
    // With no appointment type or start time the result is an empty string.
    if(selectedModality!=null && selectedTime!=null) {
        // Compared against uppercase names because addSlotsToCareTeamMembers stores the modality
        // uppercased. Any type other than office or phone uses the video label.
        adaText = if (selectedModality == "office".uppercase()) {
            "${officeAda?.replace("{day of the week}", adaDayAndDate)} $selectedTime$providerGenderLabelText"
        } else if (selectedModality == "phone".uppercase()) {
            "${phoneAda?.replace("{day of the week}", adaDayAndDate)} $selectedTime$providerGenderLabelText"
        } else {
            "${videoAda?.replace("{day of the week}", adaDayAndDate)} $selectedTime$providerGenderLabelText"
        }
    }
    return adaText
}

/**
 * True only when age is known, the region is "KNW", the age is 13 to 17 inclusive and proxyId
 * equals selfProxyId. Age 17 passes, while 12 or 18 does not, and a null age returns false.
 */
fun isConfidentialEnabled(age : Int?, region : String, proxyId : String, selfProxyId : String) : Boolean{
    age?.let {
        return (region == "KNW" && age in 13..17 && (proxyId  == selfProxyId))
    }?:run {
        return false
    }
}

/**
 * For "KNW" the link comes from getMedicareLinkForNW with the pediatric check; every other region
 * gets the card's assesmentText.
 */
fun setAnnualHealthAssessmentUrl(
    region: String,
    memberIsMedicare: Boolean?,
    memberGender: String?,
    memberAge: Int?,
    careTeamCard: CareTeamCard?
): String? {
    return when(region) {
        "KNW" -> getMedicareLinkForNW(
            memberIsMedicare,
            careTeamCard,
            isNWPediatricMember(region, memberAge)
        )
        else -> careTeamCard?.assesmentText
    }
}

/**
 * "KNW" members get the Medicare, pediatric or non-Medicare title; other regions get a title
 * chosen by gender and age.
 */
fun setAnnualHealthAssessmentTitle(
    region: String,
    memberIsMedicare: Boolean?,
    memberGender: String?,
    memberAge: Int?,
    careTeamCard: CareTeamCard?
) : String? {
    return when(region) {
        "KNW" -> getMedicareTitleForNW(memberIsMedicare,careTeamCard,isNWPediatricMember(region,memberAge))
        else -> getHealthAssessmentTitle(memberGender,memberAge,careTeamCard)
    }
}


/**
 * A null serviceRegion falls into the else branch and gets the gender and age based accessibility
 * label.
 */
fun setAnnualHealthAssessmentADAUrl(
    serviceRegion: String?,
    memberIsMedicare: Boolean?,
    memberGender: String?,
    memberAge: Int?,
    careTeamCard: CareTeamCard?
) : String? {
    return when(serviceRegion) {
        "KNW" -> getMedicareLinkForNW(memberIsMedicare,careTeamCard,isNWPediatricMember(serviceRegion,memberAge))
        else -> getHealthAssessmentAdaLabel(memberGender,memberAge,careTeamCard)
    }
}

/**
 * A Medicare member gets regionalMedicare whether or not pediatric. Otherwise a pediatric member
 * gets regionalPediatric and others get regionalNonMedicare; a null memberIsMedicare counts as not
 * Medicare.
 */
fun getMedicareTitleForNW(
    memberIsMedicare: Boolean?,
    careTeamCard: CareTeamCard?,
    isNwPediatricMember : Boolean
) =
    if (isNwPediatricMember) {
        when (memberIsMedicare) {
            true -> careTeamCard?.regionalMedicare

            else -> careTeamCard?.regionalPediatric
        }
    } else {
        when (memberIsMedicare) {
            true -> careTeamCard?.regionalMedicare

            else -> careTeamCard?.regionalNonMedicare
        }
    }

/**
 * Returns null if age, gender or card is missing. "M" gets the male title; any other gender gets
 * the male title under age 13 and the female title from 13 on, so age 12 with "F" gets the male
 * title.
 */
fun getHealthAssessmentTitle(
    memberGender: String?,
    memberAge: Int?,
    careTeamCard: CareTeamCard?
) =
    if (memberAge != null && memberGender != null && careTeamCard != null)
        when (memberGender) {
            "M" -> careTeamCard.masMaleUserAssessmentTitle

            else -> {
                if (memberAge < 13) {
                    careTeamCard.masMaleUserAssessmentTitle
                } else {
                    careTeamCard.masFemaleUserAssessmentTitle
                }
            }
        }
    else null

/**
 * Follows the same gender and age rule as getHealthAssessmentTitle, but returns the access labels.
 */
fun getHealthAssessmentAdaLabel(
    memberGender: String?,
    memberAge: Int?,
    careTeamCard: CareTeamCard?
) =
    if (memberAge != null && memberGender != null && careTeamCard != null)
        when (memberGender) {
            "M" -> careTeamCard.masMaleUserAssessmentAccessLabel

            else -> {
                if (memberAge < 13) {
                    careTeamCard.masMaleUserAssessmentAccessLabel
                } else {
                    careTeamCard.masFemaleUserAssessmentAccessLabel
                }
            }
        }
    else null

 /**
  * A Medicare member gets regionalMedicareScheduleLabel. Otherwise a pediatric member gets
  * assesmentText and others get regionalNonMedicareScheduleLabel; a null memberIsMedicare counts
  * as not Medicare.
  */
 fun getMedicareLinkForNW(
    memberIsMedicare: Boolean?,
    careTeamCard: CareTeamCard?,
    isNwPediatricMember : Boolean
) =
    if (isNwPediatricMember) {
        when (memberIsMedicare) {
            true -> careTeamCard?.regionalMedicareScheduleLabel

            else -> careTeamCard?.assesmentText
        }
    } else {
        when (memberIsMedicare) {
            true -> careTeamCard?.regionalMedicareScheduleLabel

            else -> careTeamCard?.regionalNonMedicareScheduleLabel
        }
    }

/**
 * The filter sheet's seven day chips, none selected, in DaysOfTheWeekIndex order (Sunday first),
 * named as the filter page names them; getFilterList reads them back by that order.
 */
fun getDaysOfTheWeek(filterPage: FilterAemPage?): MutableList<SlottingPageFilterDaysViewState> =
    listOf(
        filterPage?.sunday, filterPage?.monday, filterPage?.tuesday, filterPage?.wednesday,
        filterPage?.thursday, filterPage?.friday, filterPage?.saturday
    ).map { SlottingPageFilterDaysViewState(daysName = it, isSelected = false) }.toMutableList()
