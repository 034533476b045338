/*
 * Drives the locator's facility details screen. It builds one LocationViewState from facility,
 * department, hours, phone and service-at-a-glance lookups, and emits one-shot LocatorViewEvents
 * for dialing, sharing, permissions and cost notices. initialize must run first, because it
 * creates the state object; every later setter copies the current state and leaves it unchanged or
 * null while it is null. Hours data passes through small setters that each copy the state and then
 * call updateHoursLabelVisibility, so the hours label is re-derived after every hours change. The
 * glance list arrives through a subscription and finishes in setGlanceViewState, while the other
 * lookups return directly and update the state in call order.
 */
package org.kp.m.locator.viewmodel

import android.content.Context
import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.model.locator.PhoneDirectoryEntry
import org.kp.m.commons.usecase.model.ExceptionHours
import org.kp.m.commons.usecase.model.FacilityOperatingHours
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.R
import org.kp.m.locator.alertMessage.AlertMessageActions
import org.kp.m.locator.alertMessage.usecase.RegionalMessageContent
import org.kp.m.locator.alertMessage.usecase.regionalAlertHeadingADAValue
import org.kp.m.locator.alllocations.viewmodel.FacilitiesDetails
import org.kp.m.locator.data.model.FacilityPhoneNumber
import org.kp.m.locator.data.model.GlanceModel
import org.kp.m.locator.usecase.LocatorDetailsUseCase
import org.kp.m.locator.usecase.ServiceAtGlanceUseCase
import org.kp.m.locator.usecase.findUrgentCareHoursData
import org.kp.m.locator.usecase.getFacilityHoursAndStatus
import org.kp.m.locator.usecase.getFacilityShiftStatus
import org.kp.m.locator.utils.ColoradoFilterHolder
import org.kp.m.locator.utils.formatPhoneNumberString
import org.kp.m.locator.utils.getServiceAtGlanceStatusList
import org.kp.m.locator.utils.getServiceAtGlanceStringArray
import org.kp.m.locator.utils.hasAnyGivenItem
import org.kp.m.locator.utils.removeDuplicateWhiteSpaces
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Keeps the screen state and event streams from BaseViewModel2, and implements AlertMessageActions
 * so the regional alert banner expands and collapses through this view model.
 */
class LocatorFacilityDetailsViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val locatorFacilityDetailsUseCase: LocatorDetailsUseCase,
    private val locatorFacilityUseCase: ServiceAtGlanceUseCase,
    private val logger: KaiserDeviceLog,
    private val locatorUtility: ColoradoFilterHolder
) : BaseViewModel2<LocationViewState, LocatorViewEvent>(), AlertMessageActions {

    // Expands the regional alert message when it is tapped
    override fun getOnAlertMessageClick(): () -> Unit = {
        mutableViewState.value = viewState.value?.run {
            copy(regionalMessage = regionalMessage?.copy(expandView = true))
        }
    }

    /**
     * Seeds the state, then runs the loaders in this order: facility details, hours and department
     * data, the glance request, and phone numbers only when a departmentId is given. The regional
     * message is copied with showDivider set. The Colorado filter helper is resolved once here,
     * and setGlanceViewState reuses it.
     */
    fun initialize(
        regionalMessage: RegionalMessageContent?,
        context: Context,
        facilityId: Int,
        departmentId: Int?
    ) {
        val stringListOfServices = getServiceAtGlanceStringArray(context)
        // The state must be replaced before the loaders below run, because each of them copies
        // viewState.value and would lose its update if the state were still null.
        mutableViewState.value = LocationViewState(
            false,
            regionalMessage?.copy(showDivider = true),
            null,
            false,
            serviceAtGlanceStringList = stringListOfServices,
            facilityId = facilityId,
            coloradoFilterHelper = locatorFacilityDetailsUseCase.getColoradoFilterHelper(context, facilityId),
            isOnFacilityDetailsScreen = true
        )
        getFacilityDetails(facilityId)
        displayFacilityAndDepartmentData(context, facilityId)
        // The status list sent to the glance use case is built separately from the display string
        // array read above. Both are needed later by setGlanceViewState.
        val serviceAtGlance = getServiceAtGlanceStatusList(true)
        getServiceAtGlanceDataList(serviceAtGlance)
        departmentId?.run {
            loadPhoneNumbers(departmentId)
        }
    }

    @VisibleForTesting
    fun getFacilityDetails(facilityId: Int) {
        // The lookup may return null. The FacilityDetailsData event is still emitted, carrying
        // that null, so the screen always gets a result; the state changes only for non-null
        // details.
        val facilityDetails = locatorFacilityDetailsUseCase.getFacilityDetailsBasedOnFacilityId(facilityId)
        mutableViewEvents.value = SingleEvent(LocatorViewEvent.FacilityDetailsData(facilityDetails))
        facilityDetails?.let { details ->
            viewState.value?.let { locationViewState ->
                mutableViewState.value = locationViewState.copy(
                    isFacilityTemporarilyClosed = details.isTemporarilyClosed,
                    generalHoursDescription = details.generalHoursDescription,
                    facilityGeneralHours = details.formattedHours?.run {
                        // Formatted hours go through removeDuplicateWhiteSpaces, the same
                        // treatment department hours get below. A null formattedHours leaves
                        // facilityGeneralHours null.
                        TextResource.fromString(this.removeDuplicateWhiteSpaces())
                    }
                )
            }
        }
    }

    /**
     * Looks up directory entries by department id, passed as a string, and replaces the whole
     * phone list; an empty result clears it.
     */
    private fun loadPhoneNumbers(departmentId: Int) {
        val phoneNumbers =
            locatorFacilityDetailsUseCase.getPhoneNumbersBasedOnDeptId(departmentId.toString())
        viewState.value?.let { locationViewState ->
            mutableViewState.value = locationViewState.copy(
                phoneNumbersList = phoneNumbers.map {
                    FacilityPhoneNumber(phoneNumber = it)
                }
            )
        }
    }

    /**
     * Replaces the phone list with entries supplied by the caller. Each is wrapped in
     * FacilityPhoneNumber exactly as loadPhoneNumbers does, so buildPhoneNumbersMessage treats
     * both sources alike.
     */
    fun onPhoneNumberDataReceived(phoneNumbers: List<PhoneDirectoryEntry>) {
        viewState.value?.let { locationViewState ->
            mutableViewState.value = locationViewState.copy(
                phoneNumbersList = phoneNumbers.map {
                    FacilityPhoneNumber(phoneNumber = it)
                }
            )
        }
    }

    /**
     * Chooses between two paths. When the use case reports exception hours, the screen shows the
     * temporarily closed label with the exception message and skips all department loading.
     * Otherwise it loads daily hours, then per-department closed notes, urgent care and emergency
     * or appointment statuses. loadDepartmentStatuses runs after loadFacilityHours, so its
     * emergencyHours replaces the value from the daily hours.
     */
    fun displayFacilityAndDepartmentData(context: Context, facilityId: Int) {
        val exceptionHoursData = locatorFacilityDetailsUseCase.getExceptionHoursData(
            Pair(
                facilityId,
                0
            )
        )
        // shouldShowLabel is false here, so closed stays false even though the status reads
        // temporarily closed. showDivider becomes true because the status is non-null.
        exceptionHoursData?.let { exceptionHours ->
            setFacilityOperatingHours(
                facilityStatus = TextResource.fromStringId(R.string.temporarily_closed_label),
                hours = null,
                emergencyCareHours = null,
                shouldShowLabel = false,
                facilityOperatingHours = exceptionHours.message,
                exceptionHours = exceptionHours
            )
        } ?: run {
            loadFacilityHours(context, facilityId)
            val departmentBasedOnFacilityId =
                locatorFacilityDetailsUseCase.getDepartmentBasedOnFacilityId(facilityId)
            getDepartmentTemporarilyClosedFromDepartmentList(departmentBasedOnFacilityId)
            loadUrgentCareData(context, departmentBasedOnFacilityId)
            loadDepartmentStatuses(context, departmentBasedOnFacilityId)
        }
    }

    /**
     * Resolves the emergency and appointment rows from the same department hours data. Each status
     * pair holds hours first and status second, which is how appointmentDataPair is unpacked
     * below.
     */
    private fun loadDepartmentStatuses(context: Context, departmentList: List<FacilityDetails>) {
        val listPair = locatorFacilityDetailsUseCase.getDepartmentHoursData(departmentList)
        val emergencyCareStatus = getEmergencyStatus(context, listPair)
        val appointmentDataPair = getAppointmentStatus(context, listPair)
        // Emergency department hours take precedence over the shift status hours
        val emergencyCareHours = departmentList.find { it.categoryId == EMERGENCY_CATEGORY_ID }?.let {
            // For example, a department with categoryId 1 supplies its own formattedHours here. A
            // list without one falls back to the hours half of getEmergencyStatus, which is null
            // in the open 24 hours case.
            TextResource.fromString(it.formattedHours.removeDuplicateWhiteSpaces())
        } ?: emergencyCareStatus?.first
        setEmergencyAndAppointmentData(
            facilityEmergencyCareStatus = emergencyCareStatus?.second,
            facilityEmergencyCareHours = emergencyCareHours,
            facilityAppointmentStatus = appointmentDataPair?.second,
            facilityAppointmentHours = appointmentDataPair?.first
        )
    }

    /**
     * Urgent care data always ends up as a non-null pair: either the helper's result or a pair of
     * empty text resources when the helper finds nothing. A department with
     * URGENT_CARE_CATEGORY_ID then replaces only the hours half and keeps the helper's status.
     */
    private fun loadUrgentCareData(context: Context, departmentList: List<FacilityDetails>) {
        val listPair = locatorFacilityDetailsUseCase.getDepartmentHoursData(departmentList)
        val emergencyDataPair = listPair.second.findUrgentCareHoursData(context)
            ?: Pair(TextResource.fromString(""), TextResource.fromString(""))
        val urgentCareData =
            departmentList.find { it.categoryId == URGENT_CARE_CATEGORY_ID }?.let {
                emergencyDataPair.copy(
                    first = TextResource.fromString(it.formattedHours.removeDuplicateWhiteSpaces())
                )
            } ?: emergencyDataPair
        // The pair passed here is never null, so setUrgentCareData turns showHourOfOperationLabel
        // on whenever this non-exception path runs.
        setUrgentCareData(urgentCareData)
    }

    /**
     * Writes the facility-level hours fields in one copy and derives two flags: closed mirrors
     * shouldShowLabel, and showDivider is true exactly when a status is present. Callers that omit
     * the last two arguments clear any earlier exception data, because both default to null.
     */
    @VisibleForTesting
    fun setFacilityOperatingHours(
        facilityStatus: TextResource?,
        hours: TextResource?,
        emergencyCareHours: TextResource?,
        shouldShowLabel: Boolean,
        facilityOperatingHours: TextResource? = null,
        exceptionHours: ExceptionHours? = null
    ) {
        mutableViewState.value?.let { locationViewState ->
            mutableViewState.value = locationViewState.copy(
                facilityStatus = facilityStatus,
                generalHours = hours,
                emergencyHours = emergencyCareHours,
                facilityOperatingHours = facilityOperatingHours,
                closed = shouldShowLabel,
                exceptionHours = exceptionHours,
                showDivider = facilityStatus != null
            )
        }
        updateHoursLabelVisibility()
    }

    @VisibleForTesting
    fun setUrgentCareData(urgentCareData: Pair<TextResource?, TextResource?>) {
        mutableViewState.value?.let { locationViewState ->
            mutableViewState.value = locationViewState.copy(
                urgentCareData = urgentCareData
            )
        }
        updateHoursLabelVisibility()
    }

    @VisibleForTesting
    fun setEmergencyAndAppointmentData(
        facilityEmergencyCareStatus: TextResource?,
        facilityEmergencyCareHours: TextResource?,
        facilityAppointmentStatus: TextResource?,
        facilityAppointmentHours: TextResource?
    ) {
        mutableViewState.value?.let { locationViewState ->
            mutableViewState.value = locationViewState.copy(
                emergencyStatus = facilityEmergencyCareStatus,
                emergencyHours = facilityEmergencyCareHours,
                appointmentStatus = facilityAppointmentStatus,
                appointmentHours = facilityAppointmentHours
            )
        }
        updateHoursLabelVisibility()
    }

    /**
     * Each of the three closed-status setters writes one field from a department name containing
     * Closed. They copy mutableViewState directly, so a null state stays null.
     */
    private fun setCategoryZeroClosedStatus(categoryZeroClosedStatus: TextResource) {
        mutableViewState.value = mutableViewState.value?.copy(
            facilityExceptionHours = categoryZeroClosedStatus
        )
        updateHoursLabelVisibility()
    }

    private fun setCategoryOneClosedStatus(categoryOneClosedStatus: TextResource) {
        mutableViewState.value = mutableViewState.value?.copy(emergencyExceptionHours = categoryOneClosedStatus)
        updateHoursLabelVisibility()
    }

    private fun setCategoryTenClosedStatus(categoryTenClosedStatus: TextResource) {
        mutableViewState.value = mutableViewState.value?.copy(
            urgentCareExceptionHours = categoryTenClosedStatus
        )
        updateHoursLabelVisibility()
    }

    /**
     * Turns the raw daily hours into ((general hours, emergency hours), status) through
     * getFacilityHoursAndStatus and passes them to setFacilityOperatingHours. A null lookup gives
     * null fields and closed false, because isClosed is only read through a safe call.
     */
    private fun loadFacilityHours(context: Context, facilityId: Int) {
        val dailyHoursDataObject =
            locatorFacilityDetailsUseCase.getDailyHoursDataBasedOnFacilityId(facilityId)
        val dailyHoursData = getFacilityHoursAndStatus(context, dailyHoursDataObject)
        setFacilityOperatingHours(
            facilityStatus = dailyHoursData?.second,
            hours = dailyHoursData?.first?.first,
            emergencyCareHours = dailyHoursData?.first?.second,
            shouldShowLabel = dailyHoursDataObject?.isClosed ?: false
        )
    }

    /**
     * Finds the department named Emergency Services by exact name. If its resolved status equals
     * the open 24 hours string, it returns no hours with that label as the status. Otherwise the
     * shift helper decides both, and a missing department gives null.
     */
    private fun getEmergencyStatus(
        context: Context,
        departmentHoursData: Pair<List<FacilityOperatingHours>, *>
    ): Pair<TextResource?, TextResource?>? {
        val department = departmentHoursData.first.find { it.departmentName == "Emergency Services" }
        if (department != null) {
            val status = department.status?.asString(context.resources)
            // Both sides of this comparison are resolved from the same context resources, so the
            // match works on text, not on resource ids.
            if (status == context.resources.getString(R.string.locator_dept_open_24_hours)) {
                return Pair(null, TextResource.fromStringId(R.string.locator_dept_open_24_hours))
            }
        }
        return department?.getFacilityShiftStatus(context, department.timeZones ?: "")
    }

    /**
     * Follows the same rule as getEmergencyStatus, applied to the department named By Appointment.
     */
    private fun getAppointmentStatus(
        context: Context,
        departmentHoursData: Pair<List<FacilityOperatingHours>, *>
    ): Pair<TextResource?, TextResource?>? {
        val department = departmentHoursData.first.find { it.departmentName == "By Appointment" }
        if (department != null) {
            val status = department.status?.asString(context.resources)
            if (status == context.resources.getString(R.string.locator_dept_open_24_hours)) {
                return Pair(null, TextResource.fromStringId(R.string.locator_dept_open_24_hours))
            }
        }
        return department?.getFacilityShiftStatus(context, department.timeZones ?: "")
    }

    /**
     * Records the analytics event only when both the stored facility id and its details name
     * resolve. The dial event is emitted every time, with the number passed through
     * formatPhoneNumberString.
     */
    fun onPhoneNumberClicked(phoneNumber: String) {
        val facilityName =
            viewState.value?.facilityId?.let { locatorFacilityDetailsUseCase.getFacilityDetailsBasedOnFacilityId(it)?.name }
        facilityName?.let {
            recordHospitalLinkEvent(
                "facility map:details:phone number",
                it
            )
        }
        mutableViewEvents.value =
            SingleEvent(LocatorViewEvent.OnPhoneNumberClick(phoneNumber.formatPhoneNumberString()))
    }

    @VisibleForTesting
    fun getDepartmentTemporarilyClosedFromDepartmentList(departmentList: List<FacilityDetails>) {
        val departmentListSize = departmentList.size
        for (index in 0 until departmentListSize) {
            val categoryId = departmentList[index].categoryId
            val categoryName = departmentList[index].name
            // For example, a department named Urgent Care Temporarily closed with categoryId 10
            // matches because case is ignored, and its full name becomes urgentCareExceptionHours.
            if (categoryName.contains("Closed", true)) {
                when (categoryId) {
                    FACILITY_CATEGORY_ID -> {
                        setCategoryZeroClosedStatus(TextResource.fromString(categoryName))
                    }
                    EMERGENCY_CATEGORY_ID -> {
                        setCategoryOneClosedStatus(TextResource.fromString(categoryName))
                    }
                    URGENT_CARE_CATEGORY_ID -> {
                        setCategoryTenClosedStatus(TextResource.fromString(categoryName))
                    }
                    else -> Unit
                }.exhaustive
            }
        }
    }

    /**
     * Requests glance data for the given statuses through iOSubscribeMainThreadObserve and keeps
     * the subscription in disposables. On success the list is stored and setGlanceViewState
     * rebuilds the models. On error only a log line is written, and the earlier glance data stays
     * in the state.
     */
    fun getServiceAtGlanceDataList(statusList: List<String>) {
        disposables.add(
            locatorFacilityUseCase.getServiceAtGlanceData(statusList)
                .iOSubscribeMainThreadObserve()
                .subscribe({ serviceAtGlanceList ->
                    mutableViewState.value = viewState.value?.copy(
                        serviceAtGlanceDataList = serviceAtGlanceList
                    )
                    setGlanceViewState()
                }, { e ->
                    logger.e(LOG_TAG, "error on getServiceAtGlanceDatList $e")
                })
        )
    }

    /**
     * Needs a non-empty glance list, a non-empty display string list and a facility id; if any is
     * missing, nothing changes. It then builds one GlanceModel for each of the four services from
     * the same inputs and the Colorado filter helper stored by initialize.
     */
    fun setGlanceViewState() {
        val serviceAtGlanceList = viewState.value?.serviceAtGlanceDataList
        val statusList = viewState.value?.serviceAtGlanceStringList
        val facilityId = viewState.value?.facilityId
        if (!serviceAtGlanceList.isNullOrEmpty() && !statusList.isNullOrEmpty() && facilityId != null) {
            val colorado = viewState.value?.coloradoFilterHelper
            val emergencyCareGlance = GlanceModel.getGlanceModel(
                R.string.locator_emergency_care,
                "Emergency Services",
                statusList,
                serviceAtGlanceList,
                facilityId,
                colorado
            )
            val urgentCareGlance = GlanceModel.getGlanceModel(
                R.string.urgent_care,
                "Urgent Care",
                statusList,
                serviceAtGlanceList,
                facilityId,
                colorado
            )
            val afterHoursCareGlance = GlanceModel.getGlanceModel(
                R.string.after_hours_care,
                "After-hours Care",
                statusList,
                serviceAtGlanceList,
                facilityId,
                colorado
            )
            val pharmacyGlance = GlanceModel.getGlanceModel(
                R.string.pharmacy,
                "Pharmacy",
                statusList,
                serviceAtGlanceList,
                facilityId,
                colorado
            )
            // ShowServiceAtGlance is emitted only when hasAnyGivenItem reports a match for this
            // facility and the four service names. The four models are stored below either way.
            if (serviceAtGlanceList.hasAnyGivenItem(
                    facilityId,
                    "Emergency Services",
                    "Pharmacy",
                    "Urgent Care",
                    "After-hours Care"
                )
            ) {
                mutableViewEvents.value = SingleEvent(LocatorViewEvent.ShowServiceAtGlance)
            }
            mutableViewState.value = viewState.value?.copy(
                emergencyGlanceModel = emergencyCareGlance,
                urgentCareGlanceModel = urgentCareGlance,
                afterHoursGlanceModel = afterHoursCareGlance,
                pharmacyGlanceModel = pharmacyGlance
            )
        }
    }

    /**
     * Picks the additional costs notice from three flags.
     */
    fun facilityHasPreferredFacilityOrAffiliateHospital(
        isPreferredFacility: Boolean,
        isAffiliateHospital: Boolean,
        isHospital: Boolean
    ) {
        // The branches are tested in order and the first true one wins. Traced: preferred and
        // affiliate gives Clear. Preferred, not affiliate and hospital gives
        // HospitalAdditionalCosts. Preferred, not affiliate and not hospital gives
        // AffiliatedAdditionalCosts. When not preferred: an affiliate hospital gives Clear, a
        // non-affiliate hospital gives HospitalAdditionalCosts, and a non-hospital gives Clear.
        when {
            (isPreferredFacility && isAffiliateHospital) -> {
                mutableViewEvents.value = SingleEvent(LocatorViewEvent.ClearAdditionalCosts)
            }
            (isHospital && !isAffiliateHospital && isPreferredFacility) -> {
                mutableViewEvents.value = SingleEvent(LocatorViewEvent.HospitalAdditionalCosts)
            }
            (isPreferredFacility && !isAffiliateHospital) -> {
                mutableViewEvents.value = SingleEvent(LocatorViewEvent.AffiliatedAdditionalCosts)
            }
            (isHospital && isAffiliateHospital) -> {
                mutableViewEvents.value = SingleEvent(LocatorViewEvent.ClearAdditionalCosts)
            }
            (isHospital && !isAffiliateHospital) -> {
                mutableViewEvents.value = SingleEvent(LocatorViewEvent.HospitalAdditionalCosts)
            }
            else -> {
                mutableViewEvents.value = SingleEvent(LocatorViewEvent.ClearAdditionalCosts)
            }
        }.exhaustive
    }

    /**
     * Only records the tap and emits the permission request.
     */
    fun onAddToContactsClicked() {
        val userAction = "add-to-contacts"
        recordFacilityTapEvent(userAction)
        mutableViewEvents.value = SingleEvent(LocatorViewEvent.RequestContactPermission)
    }

    /**
     * Looks the facility up again by the stored id and emits SendEmail with the title resource, or
     * 0 when no details were found, plus the phone listing.
     */
    fun onEmailFacilityInfoClicked() {
        val userAction = "email-facility-info"
        recordFacilityTapEvent(userAction)
        val facilityDetails = viewState.value?.facilityId?.run {
            locatorFacilityDetailsUseCase.getFacilityDetailsBasedOnFacilityId(this.toInt())
        }
        val facilityPhoneNumbersMessagePair = buildPhoneNumbersMessage(facilityDetails)
        mutableViewEvents.value = SingleEvent(
            LocatorViewEvent.SendEmail(
                facilityDetails,
                facilityPhoneNumbersMessagePair.first ?: 0,
                facilityPhoneNumbersMessagePair.second
            )
        )
    }

    /**
     * Works like onEmailFacilityInfoClicked but emits SendSms.
     */
    fun onTextFacilityInfoClicked() {
        val userAction = "text-facility-info"
        recordFacilityTapEvent(userAction)
        val facilityDetails = viewState.value?.facilityId?.run {
            locatorFacilityDetailsUseCase.getFacilityDetailsBasedOnFacilityId(this.toInt())
        }
        val facilityPhoneNumbersMessagePair = buildPhoneNumbersMessage(facilityDetails)
        mutableViewEvents.value = SingleEvent(
            LocatorViewEvent.SendSms(
                facilityDetails,
                facilityPhoneNumbersMessagePair.first ?: 0,
                facilityPhoneNumbersMessagePair.second
            )
        )
    }

    // Builds the title resource and the "name: number" listing shared by email and text
    private fun buildPhoneNumbersMessage(
        facilityDetails: FacilitiesDetails?
    ): Pair<Int?, String> {
        var slideContentString: CharSequence = ""
        val phoneNumbersList = viewState.value?.phoneNumbersList
        var titleResId: Int? = null
        // The title is R.string.affiliate for an affiliate facility and R.string.facility
        // otherwise; it stays null without details.
        facilityDetails?.run {
            titleResId =
                if (affiliateIndicator)
                    R.string.affiliate else R.string.facility
        }
        // Each entry appends its name, a colon, the formatted number and a blank line. Two entries
        // give Name1: number1, a blank line, Name2: number2, and a blank line. A null or empty
        // list leaves the text empty. Both phone loaders store FacilityPhoneNumber items, which
        // the cast relies on.
        phoneNumbersList?.forEach {
            val facilityPhoneNumber = it as FacilityPhoneNumber
            val phoneNumber = facilityPhoneNumber.phoneNumber.number
            slideContentString =
                "$slideContentString${facilityPhoneNumber.phoneNumber.name}: ${phoneNumber.formatPhoneNumberString()}\n\n"
        }
        return Pair(titleResId, slideContentString.toString())
    }

    /**
     * The prefixed action is both the event name and linkInfo_name, for example
     * fdl:facility:add-to-contacts, with linkInfo_tap set to 1.
     */
    private fun recordFacilityTapEvent(userAction: String) {
        val actionValue = "fdl:facility:$userAction"
        val linkInfo = HashMap<String, String>()
        linkInfo["linkInfo_name"] = actionValue
        linkInfo["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(actionValue, linkInfo)
    }

    /**
     * Works like recordFacilityTapEvent, but uses the given link name without a prefix and also
     * tags the hospital name.
     */
    private fun recordHospitalLinkEvent(linkInfoName: String, hospitalName: String) {
        val map = HashMap<String, String>()
        map["linkInfo_name"] = linkInfoName
        map["linkInfo_tap"] = "1"
        map["fdl_details:hospitalName"] = hospitalName
        analyticsManager.recordEvent(linkInfoName, map)
    }

    // Shows the hours of operation label once any hours or status is known
    private fun updateHoursLabelVisibility() {
        // The previous flag is part of the OR, so once the label is shown no later update hides
        // it. For example, the exception path turns it on through its non-null facilityStatus.
        mutableViewState.value?.let { locationViewState ->
            mutableViewState.value =
                locationViewState.copy(
                    showHourOfOperationLabel = locationViewState.facilityStatus != null ||
                        locationViewState.urgentCareData != null ||
                        locationViewState.emergencyStatus != null ||
                        locationViewState.appointmentHours != null ||
                        locationViewState.showHourOfOperationLabel
                )
        }
    }

    /**
     * Updates the expand flag, then emits ShowOrHideAlert with the heading read back from the
     * updated state. The event is emitted even when there is no state or regional message, and
     * then it carries null.
     */
    override fun expandOrHideAlertMessage(isExpand: Boolean, isBeingShown: Boolean) {
        viewState.value?.let { locationViewState ->
            mutableViewState.value = locationViewState.copy(
                regionalMessage = locationViewState.regionalMessage?.copy(expandView = isExpand)
            )
        }
        mutableViewEvents.value = SingleEvent(
            LocatorViewEvent.ShowOrHideAlert(mutableViewState.value?.regionalMessage?.regionalAlertHeadingADAValue())
        )
    }

    /**
     * Adding and removing a favorite are recorded as plain click events with fixed names.
     */
    fun recordAddFavoriteFacility() {
        analyticsManager.recordClickEvent("fdl:facility:add favorite")
    }

    fun recordRemoveFavoriteFacility() {
        analyticsManager.recordClickEvent("fdl:facility:remove favorite")
    }

    /**
     * The category ids route closed notes in getDepartmentTemporarilyClosedFromDepartmentList and
     * select the emergency and urgent care departments whose own hours take precedence.
     */
    companion object {
        private const val LOG_TAG = "Locator:LocatorFacilityDetailsViewModel"
        private const val FACILITY_CATEGORY_ID = 0
        private const val EMERGENCY_CATEGORY_ID = 1
        private const val URGENT_CARE_CATEGORY_ID = 10
    }
}
