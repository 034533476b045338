/*
 * Turns one appointment's core details into a single details view state for the appointment detail
 * screen. `transform` is the only entry point. It calls a chain of private builders for the date,
 * member, providers, reminder, cancel alert, check-in, pre-visit tasks, calendar entry and
 * address, then puts the results into a base UI model. It then copies that model with extra fields
 * chosen by appointment type. The builders take strings and resources from the injected context
 * and feature gates from the entitlement repository; no mutable state is kept between calls. Order
 * matters in `transform`: the check-in model and the pre-visit task model must exist before the
 * questionnaire items are built, because the item builder reads both.
 */
package org.kp.m.appts.appointmentdetail.ncal.domain.mapper

import android.content.Context
import android.text.Html
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import java.text.ParseException
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.R
import org.kp.m.appts.VideoVisitNavigationHandler
import org.kp.m.appts.appointmentdetail.base.model.ShowOrHideCompletedTasksLink
import org.kp.m.appts.appointmentdetail.base.view.EciStatusUIModel
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItem
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemStatus
import org.kp.m.appts.appointmentdetail.ncal.model.Address
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailItem
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentBasicDetails
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentCoreDetails
import org.kp.m.appts.appointmentdetail.ncal.model.NCalAppointmentActionState
import org.kp.m.appts.appointmentdetail.ncal.model.PreCheckInInfo
import org.kp.m.appts.appointmentdetail.ncal.model.ProxyInfo
import org.kp.m.appts.appointmentdetail.ncal.model.ReminderCode
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AddToCalendarModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentAddressModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentAlertModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentCheckInModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentDateModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentReminderModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState
import org.kp.m.appts.appointmentdetail.ncal.ui.model.InstructionsModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.MemberInformationModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalAppointmentDetailsUiModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalStaticMapDownloadModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.ProviderDetailModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.QuestionnaireItemStatusUIModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.QuestionnaireModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.SeparatorModel
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentEciItemState
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentQuestionnaireListModel
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.AppointmentId
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.domain.AppointmentsRepository
import org.kp.m.appts.staticmap.StaticMapInfo
import org.kp.m.appts.util.AppointmentStringUtils
import org.kp.m.commons.SessionManager
import org.kp.m.commons.Transformer2
import org.kp.m.commons.util.DateFormatters
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.commons.util.StringUtil2
import org.kp.mobile.core.MediaStoreUtil
import org.kp.m.core.R as CoreR
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.getMinuteDifference
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.time.zoneddatetime.print
import org.kp.m.core.time.zoneddatetime.printLocale
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.domain.toCapitalWord
import org.kp.m.widget.R as WidgetR
import org.kp.mdk.log.KaiserDeviceLog

/**
 * This class transforms the Appointment details object into a view model object for view to consume.
 *
 * @param appointmentsModule module providing cancel instructions and video visit instructions content
 * @param appointmentKillSwitchEntitlementRepo entitlement class to check if user can access the feature
 * @param appointmentsAEMUseCase use case to return AEM content
 */
class NCalAppointmentDetailMapper2(
    private val context: Context,
    private val appointmentsModule: AppointmentsModule,
    private val appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    private val appointmentsAEMUseCase: AppointmentsRepository,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val kpSessionManager: SessionManager
) : NCalAppointmentDetailMapper() {

    /**
     * Factory that hands out the mapper typed as `Transformer2`, so callers depend only on the
     * `transform` contract and not on this class.
     */
    companion object MapperFactory {

        /**
         * Passes every dependency straight to the constructor and returns a new mapper on each
         * call; no instance is cached.
         */
        fun create(
            context: Context,
            appointmentsModule: AppointmentsModule,
            appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
            appointmentsAEMUseCase: AppointmentsRepository,
            kaiserDeviceLog: KaiserDeviceLog,
            kpSessionManager: SessionManager

        ): Transformer2<AppointmentCoreDetails, DetailsViewState> {
            return NCalAppointmentDetailMapper2(
                context,
                appointmentsModule,
                appointmentKillSwitchEntitlementRepo,
                appointmentsAEMUseCase,
                kaiserDeviceLog,
                kpSessionManager
            )
        }

    }

    /**
     * Builds every section in turn and returns them wrapped in a `DetailsViewState`. Most sections
     * depend only on `from`. The questionnaire items also depend on the earlier check-in and task
     * models.
     */
    override fun transform(from: AppointmentCoreDetails): DetailsViewState {
        // The end time matters only for the group and class types, where a span of at least 60
        // minutes adds a "to" end time to the full date string.
        val appointmentDateTime = buildDateTimeUIModel(
            from.appointmentBasicDetails.appointmentDate,
            from.appointmentBasicDetails.appointmentEndTime,
            from.appointmentType
        )
        // A null proxy gives an empty name, which hides the member section.
        val memberInformation = buildProxyInfo(from.proxyInfo)

        // For `PROCEDURE` the provider name field is read as a JSON array. For every other type it
        // is a plain name joined with credentials.
        val providersDetails = buildProviderNames(from.appointmentBasicDetails, from.appointmentType)

        // Unrecognised reminder codes fall back to a "none" text that depends on entitlements.
        val reminderModel = buildReminderInfo(
            from.confirmationInfo.reminderCode,
            from.appointmentType,
            from.relationshipId
        )

        // The alert is built from the raw action flags together with the passed-start flag. The
        // two booleans below mask those same flags once the start time has passed. For example,
        // `isCancellable` true with `isStartTimePassed` true gives `cancellable` false.
        val cancelReschedule = buildCancelInfo(
            from.appointmentBasicDetails.isStartTimePassed, from.caaps,
            from.appointmentType, from.appointmentBasicDetails
        )

        // Cancel is offered only while the start time is still ahead; reschedule on the next line
        // follows the same rule.
        val cancellable = from.caaps.isCancellable && !from.appointmentBasicDetails.isStartTimePassed
        val rescheduleable = from.caaps.isRescheduleable && !from.appointmentBasicDetails.isStartTimePassed

        // Built before the questionnaire items, because they read this model's ECI status and
        // visibility to decide whether to add a check-in row.
        val checkInModel = buildCheckInStatus(
            from.preCheckInInfo,
            from.relationshipId,
            from.appointmentBasicDetails.isStartTimePassed
        )

        // Shown only when the list has at least one entry and the questionnaire gate is on.
        val showQuestionnaire =
            !from.appointmentBasicDetails.questionnaires.isNullOrEmpty() && isQuestionnaireEnabled()

        val questionnaires = from.appointmentBasicDetails.questionnaires
        // Built before the items, because each item label takes its prefix from this model's
        // `completePreVisitForm` text.
        val questionnaireTasksModel = buildPreVisitTasks(
            questionnaires,
            appointmentsAEMUseCase,
            from.preCheckInInfo,
            from.appointmentType,
            from.relationshipId
        )

        // `isStartTimePassed` is passed as `showCompletedOnly`. Once the start time has passed,
        // only completed questionnaires are listed.
        val questionnaireItems = buildQuestionnaireItems(
            questionnaires,
            from.appointmentBasicDetails.isStartTimePassed,
            checkInModel,
            questionnaireTasksModel
        )

        // Begin and end times for the calendar entry come from `parseDate`, not from the zoned
        // parsing used for the displayed date.
        val addToCalendar = buildCalendarEventInfo(from)

        // True when the system font scale is 1.3 or more.
        val largeFontEnabled = isLargeFontEnabled()
        // Each lookup parses the JSON identifiers string again and returns "" when no entry has
        // the requested type, so a missing id becomes an empty string, not null.
        val csn = getAppointmentBasicDetailsValuesBasedOnType(from.appointmentBasicDetails.appointmentId, "CSN")
        val dat = getAppointmentBasicDetailsValuesBasedOnType(from.appointmentBasicDetails.appointmentId, "DAT")
        val uci = getAppointmentBasicDetailsValuesBasedOnType(from.appointmentBasicDetails.appointmentId, "UCI")
        val parrs = getAppointmentBasicDetailsValuesBasedOnType(from.appointmentBasicDetails.appointmentId, "PARRS")
        // Clinic and department ids come from the separate `departmentIdentifiers` JSON, not from
        // the appointment id list.
        val parrsClinicId= getAppointmentBasicDetailsValuesBasedOnType(from.appointmentBasicDetails.departmentIdentifiers, "PARRSClinicId")
        val departmentCID =getAppointmentBasicDetailsValuesBasedOnType(from.appointmentBasicDetails.departmentIdentifiers,"CID")
        val clinicName = from.appointmentBasicDetails.clinicName.toCapitalWord()

        // Provider ids come from a third JSON string, `providerIdentifiers`.
        val providerCID = getAppointmentBasicDetailsValuesBasedOnType(from.appointmentBasicDetails.providerIdentifiers,"CID")
        val resourceID = getAppointmentBasicDetailsValuesBasedOnType(from.appointmentBasicDetails.providerIdentifiers,"resourceId")

        // For `PROCEDURE` the address model has no clinic name or facility title. Other types get
        // both.
        val appointmentAddress = buildLocationInfo(
            from.appointmentBasicDetails,
            from.clinicAddress, from.appointmentType)

        // Video and one-on-one types, group and class types, and all others each get their own
        // header icon.
        val headerIcon = getVisitHeaderIcon(from.appointmentType)

        var providerWebsiteUrl= from.appointmentBasicDetails.providerHomePageUrl
        providerWebsiteUrl = if (providerWebsiteUrl.isNotEmpty() && providerWebsiteUrl.length > 7) {
            val startUrl = providerWebsiteUrl.substring(0, 8)
            if (startUrl.equals("https://", ignoreCase = true)) {
                providerWebsiteUrl
            } else {
                ""
            }
        } else {
            ""
        }
        // Types without a dedicated title, including `PROCEDURE`, `PHONE` and `WEBINAR`, get an
        // empty text resource.
        val headerTitle = getVisitTitle(from.appointmentType)

        // Holds the fields shared by every appointment type. The "before your appointment" section
        // shows when the item list has any entry, whether an ECI row or a questionnaire.
        val detailsViewModel = NCalAppointmentDetailsUiModel(
            appointmentDateModel = appointmentDateTime,
            memberInformationModel = memberInformation,
            hasQuestionnaires = showQuestionnaire,
            addToCalendarModel = addToCalendar,
            appointmentAlertModel = cancelReschedule,
            appointmentAddressModel = appointmentAddress,
            providerDetailsList = providersDetails,
            isFontSizeClippable = largeFontEnabled,
            appointmentType = from.appointmentType,
            checkInStatusCode = from.preCheckInInfo.statusCode,
            contactIdCsn = from.appointmentBasicDetails.csnId,
            beforeYourAppointmentSectionVisible = questionnaireItems.isNotEmpty(),
            isAppointmentDetailsVisible = true,
            showPreVisitTaskSubtext = hasIncompleteItems(questionnaireItems),
            showAllSetMessage = hasNoPendingItems(questionnaireItems),
            activityCode = from.appointmentBasicDetails.activityCode,
            appointmentTime = from.appointmentBasicDetails.appointmentTime,
            bookingGuidelineId = from.appointmentBasicDetails.bookingGuidelineId,
            bookingReasonNote = from.appointmentBasicDetails.bookingReasonNote,
            appointmentCsnId = csn,
            appointmentDatId = dat,
            appointmentUciId = uci,
            departmentCID=departmentCID,
            departmentClinicId = parrsClinicId,
            facilityId = getFacilityIdentifier(from.appointmentBasicDetails),
            isThisASurgeryAppt = from.appointmentBasicDetails.isSurgery,
            isThisATelephoneAppt = from.appointmentBasicDetails.isThisATelephoneAppt,
            isThisAVideoAppt = from.appointmentBasicDetails.isThisAVideoAppt,
            isThisAWebinarAppt = from.appointmentBasicDetails.isThisAWebinarAppt,
            appointmentParrsId = parrs,
            providerCID = providerCID,
            providerHomePageUrl = providerWebsiteUrl,
            providerPhotoUrl = from.appointmentBasicDetails.providerPhotoUrl,
            providerResourceId = resourceID,
            providerTypeCode = from.appointmentBasicDetails.providerCredential,
            relId = from.relationshipId,
            visitType = from.appointmentBasicDetails.visitType,
            visitTypeCID = from.appointmentBasicDetails.visitTypeCID,
            visitTypeName = headerTitle,
            isThisAHealthClassAppt = from.appointmentBasicDetails.isThisAHealthClassAppt,
            visitTypeIcon = headerIcon
        )

        // Adds type-specific fields by copying the base model. The `PROCEDURE` branch sets no
        // reminder, instructions, cancel or reschedule flags, or questionnaire list, so those keep
        // the model's defaults. The final `else` branch, which also covers `OFFICE`, is the only
        // one that sets the check-in model and facility name.
        val updatedWithInstructions = when (detailsViewModel.appointmentType) {
            AppointmentType.PHONE -> detailsViewModel.copy(
                appointmentReminderModel = reminderModel,
                instructionsModel = buildPhoneInstructions(from.appointmentBasicDetails.bookingReasonNote),
                canRescheduleAppointment = (rescheduleable),
                canCancelAppointment = cancellable,
                questionnaireList = questionnaireItems,
                questionnaireListModel = questionnaireTasksModel,
                providerName = from.appointmentBasicDetails.providerName.toCapitalWord()
            )

            // Video and Zoom types show the provider name joined with the credential in upper
            // case, separated by a comma, plus the capitalised clinic name as the department.
            AppointmentType.VIDEO, AppointmentType.ZOOM_ONE_ON_ONE, AppointmentType.ZOOM_HEALTH_CLASS, AppointmentType.ZOOM_GROUP -> detailsViewModel.copy(
                appointmentReminderModel = reminderModel,
                instructionsModel = buildZoomInstructions(from.appointmentType),
                canRescheduleAppointment = rescheduleable,
                canCancelAppointment = cancellable,
                questionnaireList = questionnaireItems,
                questionnaireListModel = questionnaireTasksModel,
                departmentName = clinicName,
                providerName = "${from.appointmentBasicDetails.providerName.toCapitalWord()}, ${from.appointmentBasicDetails.providerCredential.uppercase()}"
            )

            // The base model already holds this same address model. This branch also starts the
            // static map in the `DOWNLOADING` state.
            AppointmentType.PROCEDURE -> detailsViewModel.copy(
                appointmentAddressModel = appointmentAddress,
                staticMapDownloadModel = NCalStaticMapDownloadModel.DOWNLOADING,
                providerName = from.appointmentBasicDetails.providerName.toCapitalWord()
            )

            // Webinars pass reschedule through the health-class gate, so a health-class webinar
            // can lose reschedule even when the action flags allow it.
            AppointmentType.WEBINAR -> detailsViewModel.copy(
                appointmentReminderModel = reminderModel,
                instructionsModel = webinarInstructions(),
                canRescheduleAppointment = (canRescheduleHealthClassOrAppointment(
                    rescheduleable,
                    from.appointmentBasicDetails.isThisAHealthClassAppt
                )),
                canCancelAppointment = cancellable,
                questionnaireList = questionnaireItems,
                questionnaireListModel = questionnaireTasksModel,
                providerName = from.appointmentBasicDetails.providerName.toCapitalWord()
            )

            else -> detailsViewModel.copy(
                appointmentReminderModel = reminderModel,
                instructionsModel = buildOfficeInstructions(from.appointmentBasicDetails.instructionsText),
                appointmentCheckInModel = checkInModel,
                canRescheduleAppointment = (canRescheduleHealthClassOrAppointment(
                    rescheduleable,
                    from.appointmentBasicDetails.isThisAHealthClassAppt
                )),
                canCancelAppointment = cancellable,
                questionnaireList = questionnaireItems,
                appointmentType = from.appointmentType,
                staticMapDownloadModel = NCalStaticMapDownloadModel.DOWNLOADING,
                questionnaireListModel = questionnaireTasksModel,
                departmentName = clinicName,
                facilityName = appointmentAddress.facilityName,
                providerName = "${from.appointmentBasicDetails.providerName.toCapitalWord()}, ${from.appointmentBasicDetails.providerCredential.uppercase()}"
            )
        }

        // Only the Ncal UI model is set on the returned view state.
        return DetailsViewState(ncalAppointmentDetailsUiModel = updatedWithInstructions)
    }

    /**
     * Webinar instructions are fixed resource strings and are always visible.
     */
    private fun webinarInstructions(): InstructionsModel {
        return InstructionsModel(
            icon = R.drawable.ic_appt_instructions,
            appointmentType = AppointmentType.WEBINAR,
            title = context.getString(R.string.appointment_detail_instructions_title),
            description = context.getString(R.string.webinar_notes),
            isVisible = true
        )
    }

    private fun buildProxyInfo(proxy: ProxyInfo?): MemberInformationModel {
        // `hasProxy` is true only when the session's proxy list has more than one entry.
        val isProxy = kpSessionManager.getUserSession().proxyList.size > 1
        // The initial is the first character of the name, or "" for an empty name, so `substring`
        // is never called on an empty string.
        val patientName = proxy?.patientName.nonNullValueOrDefault()
        val firstNameInitial =
            if (patientName.isNotEmpty()) patientName.substring(0, 1) else ""
        return MemberInformationModel(
            memberName = patientName,
            memberNameInitialLetter = firstNameInitial,
            memberIdCardTitle = context.getString(R.string.appointment_detail_membership_id_title),
            icon = R.drawable.ic_menu_profile,
            isVisible = patientName.isNotEmpty(),
            hasProxy = isProxy
        )
    }

    /**
     * Returns an empty list when the details are null or the provider name is empty. A non-array
     * provider name for `PROCEDURE` makes the `JSONArray` constructor throw `JSONException`, which
     * is not caught here.
     */
    private fun buildProviderNames(appointmentBasicDetails: AppointmentBasicDetails?, type: AppointmentType): List<ProviderDetailModel> {
        val providerDetails = mutableListOf<ProviderDetailModel>()

        appointmentBasicDetails?.takeIf { it.providerName.isNotEmpty() }?.let { details ->
            if (type == AppointmentType.PROCEDURE) {
                providerDetails.addAll(parseProviderNames(JSONArray(details.providerName)))
            } else {
                val providerTitle = AppointmentStringUtils.getInstance().getProviderWithCredentials(details.providerName.trim(), details.providerCredential.trim())
                providerDetails.add(buildProviderItem(providerTitle))
            }
        }
        return providerDetails
    }

    /**
     * Parses up to three provider names from the "name" objects of the JSON array.
     * @param providerAry
     */
    private fun parseProviderNames(providerAry: JSONArray): List<ProviderDetailModel> {
        val providerDetails = mutableListOf<ProviderDetailModel>()
        // At most three providers are read. A five-entry array yields three items. `getString`
        // throws if an entry has no "name" key.
        for (i in 0 until providerAry.length().coerceAtMost(3)) {
            providerDetails.add(buildProviderItem(providerAry.getJSONObject(i).getString("name")))
        }
        return providerDetails
    }

    //gives alert message of Cancel or Reschedule appointments
    private fun buildCancelAlert(appointmentBasicDetails: AppointmentBasicDetails, caaps: NCalAppointmentActionState, isPassed: Boolean): AppointmentAlertModel {
        // This cancel phone number is used both to fill the alert template and, after formatting,
        // as the tappable number.
        val resourceTuple = appointmentBasicDetails.appointmentCancelPhoneNumber
        // Once the start time has passed, one fixed message is shown whatever the action flags
        // are.
        if (isPassed) {
            return AppointmentAlertModel(
                appointmentAlertMessage = context.getString(R.string.appts_times_has_pass_regions_resch_n_cancel),
                icon = R.drawable.ic_triangle_alert_grey,
                isVisible = true
            )
        }
        // The template depends on which actions are blocked. Branch order matters: the
        // health-class branch is reached only when both flags are true, and then only if the
        // entitlement gate blocks reschedule. When both actions are allowed and nothing blocks
        // them, the text is "" and the alert is hidden.
        val alertText = when {
            !caaps.isRescheduleable && !caaps.isCancellable -> {
                val repTitle = context.getString(R.string.appts_ncal_alert_cancel_reschedule_appointment)
                buildCancelText(repTitle, resourceTuple, caaps)
            }
            caaps.isRescheduleable && !caaps.isCancellable -> {
                val repTitle = context.getString(R.string.appts_ncal_alert_cancel_appointment)
                buildCancelText(repTitle, resourceTuple, caaps)
            }
            !caaps.isRescheduleable && caaps.isCancellable -> {
                val repTitle = context.getString(R.string.appts_ncal_alert_reschedule_appointment)
                buildCancelText(repTitle, resourceTuple, caaps)
            }
            // In this branch both flags are true, so the reschedule-only template is used to say
            // that reschedule is blocked.
            !canRescheduleHealthClassOrAppointment(caaps.isRescheduleable, appointmentBasicDetails.isThisAHealthClassAppt) -> { //health class entitlement blocks rescheduling
                val repTitle = context.getString(R.string.appts_ncal_alert_reschedule_appointment)
                buildCancelText(repTitle, resourceTuple, caaps)
            }
            else -> ""
        }

        // The number is formatted even when `alertText` is empty; visibility alone hides it.
        val resourceTupleTitle = PhoneNumberFormatter.formatUSPhoneNumber(resourceTuple, kaiserDeviceLog)
        return AppointmentAlertModel(appointmentAlertMessage = alertText, spannablePhoneNumber = resourceTupleTitle, icon = R.drawable.ic_triangle_alert_grey, isVisible = alertText.isNotEmpty())
    }
    //builds a provider item for the given name
    private fun buildProviderItem(providerName: String): ProviderDetailModel {
        // Visible only when the name is not empty.
        val name = providerName.nonNullValueOrDefault()
        return ProviderDetailModel(
            providerName = name,
            icon = R.drawable.ic_doctor_evisit,
            isVisible = name.isNotEmpty()
        )
    }

    /**
     * Parses a JSON array of `AppointmentId` with Gson and returns the id of the first entry whose
     * type matches `key`, ignoring letter case. Gson returns null for empty input, and that gives
     * "". Malformed JSON makes Gson throw.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getAppointmentBasicDetailsValuesBasedOnType(identifiers: String, key: String): String {
        val appointmentIds = Gson().fromJson(identifiers, Array<AppointmentId>::class.java)
        return appointmentIds?.find { it.type.equals(key, ignoreCase = true) }?.id ?: ""
    }
    /**
     * Builds the location section from the appointment details and the clinic address.
     *
     * @param appointmentBasicDetails appointment details
     * @param facility clinic address
     * @param appointmentType type of the appointment
     * @return address model
     */
    private fun buildLocationInfo(appointmentBasicDetails: AppointmentBasicDetails?,
                                  facility: Address?, appointmentType: AppointmentType): AppointmentAddressModel {
        // With null details all of these stay empty or false, so the model shows no address and no
        // directions.
        var facilityTitle = ""
        var clinicName = ""
        var clinicAddress = ""
        var completeAddress = ""
        var addressAvailable = false
        var pickupInstruction = ""
        // Read once, then used both for the directions flag and for the map-app check below.
        val isGetDirectionEnabledOnAEM = appointmentKillSwitchEntitlementRepo.isGetDirectionEnabled()

        if (appointmentBasicDetails != null) {
            // The routing address is kept raw as the pickup instruction for every type, including
            // `PROCEDURE`.
            pickupInstruction = appointmentBasicDetails.patientRoutingAddress
            // Non-procedure types also get a clinic name and a facility title. Both branches build
            // the combined address the same way.
            if (appointmentType != AppointmentType.PROCEDURE) {
                clinicName = formatCamelCaseName(appointmentBasicDetails.clinicName)
                // The formatted facility address decides `addressAvailable`, not the routing
                // address. So a routing address alone does not enable directions.
                clinicAddress = formatAddress(facility)
                addressAvailable = hasAddress(facility)
                clinicAddress = StringUtil2.replaceEncodedAmpersand(clinicAddress)
                completeAddress = StringUtil2.replaceEncodedAmpersand(appointmentBasicDetails.patientRoutingAddress)
                completeAddress = completeAddress.nonNullValueOrDefault()
                // Puts the clinic address above the routing address. For example, "1 Main
                // St\nTown, CA 90000" with routing "Suite 2" gives "1 Main St\nTown, CA
                // 90000\nSuite 2". An empty routing address gives the clinic address alone, and an
                // empty clinic address gives the routing address alone.
                completeAddress = if (completeAddress.isEmpty()) {
                    clinicAddress
                } else {
                    if (clinicAddress.isNotEmpty()) {
                        "$clinicAddress\n$completeAddress"
                    } else {
                        completeAddress
                    }
                }
                val facilityInfo = appointmentBasicDetails.facilityInfo
                // When `facilityInfo` is present its name is used, even if empty. The plain
                // `facilityName` field is read only when `facilityInfo` is null.
                val facilityName = if (facilityInfo != null) facilityInfo.facilityName else appointmentBasicDetails.facilityName
                facilityTitle = formatCamelCaseName(facilityName)
            }else{
                // The procedure branch builds the same combined address but leaves the clinic name
                // and facility title empty.
                clinicAddress= formatAddress(facility)
                addressAvailable = hasAddress(facility)
                clinicAddress = StringUtil2.replaceEncodedAmpersand(clinicAddress)
                completeAddress = StringUtil2.replaceEncodedAmpersand(appointmentBasicDetails.patientRoutingAddress)
                completeAddress = completeAddress.nonNullValueOrDefault()
                // `getExhaustive` wraps the if-expression and the result is used as the complete
                // address.
                completeAddress = getExhaustive(if (completeAddress.isEmpty()) {
                    clinicAddress
                } else {
                    if (clinicAddress.isNotEmpty()) {
                        "$clinicAddress\n$completeAddress"
                    } else {
                        completeAddress
                    }
                })
            }

        }
        // Directions need a non-empty facility address and the AEM gate.
        val isGetDirectionEnabled =  addressAvailable && isGetDirectionEnabledOnAEM

        // The map lookup uses the facility address on one line, with line breaks turned into
        // spaces.
        val mapInfo = StaticMapInfo(clinicAddress.replace("\n", " "),
            placeHolderResId = R.drawable.background_appts_details_map
            )

        // The address is also passed out as the map address only when a map app is installed and
        // enabled. Otherwise that field is "".
        val isMapOrWazeInstalledAndEnabled = addressAvailable && isGetDirectionEnabledOnAEM && MediaStoreUtil.isMapOrWazeInstalledAndEnabled(context)
        val homeAddrStr = if (isMapOrWazeInstalledAndEnabled) clinicAddress else ""

        // True only for `OFFICE` and `PROCEDURE`, even though other types also build an address.
        val isOfficeOrProcedure = appointmentType == AppointmentType.OFFICE || appointmentType == AppointmentType.PROCEDURE

        // Latitude and longitude are passed as 0.0. The address card is visible whenever the
        // combined address is not empty.
        return AppointmentAddressModel(facilityTitle, clinicName, completeAddress, homeAddrStr,
            R.drawable.ic_facility_icon, completeAddress.isNotEmpty(), isMapOrWazeInstalledAndEnabled,
            0.0, 0.0, mapInfo, isGetDirectionEnabled, isOfficeOrProcedure, pickupInstruction
        )
    }

    /**
     * `PROCEDURE` ignores the action flags and the start time and shows the module's cancel text,
     * hidden when null or empty. Every other type uses `buildCancelAlert`.
     */
    private fun buildCancelInfo(isStartTimePassed: Boolean, caaps: NCalAppointmentActionState, appointmentType: AppointmentType, appointmentBasicDetails: AppointmentBasicDetails) = when (appointmentType) {
        AppointmentType.PROCEDURE -> {
            val text = appointmentsModule.getCancelInstructionsText() ?: ""
            AppointmentAlertModel(appointmentAlertMessage = text, icon = R.drawable.ic_triangle_alert_grey, isVisible = text.isNotEmpty())
        }
        else -> buildCancelAlert(appointmentBasicDetails, caaps, isStartTimePassed)
    }

    /**
     * Returns a check-in model whose fields stay at their empty defaults unless the user is
     * entitled for this relationship and either the status code is 5 or the start time has not
     * passed. For example, code 3 after the start time gives a hidden model with a null ECI
     * status.
     */
    private fun buildCheckInStatus(preCheckInInfo: PreCheckInInfo, relationshipId: String, startTimePassed: Boolean): AppointmentCheckInModel {
        val statusCode = preCheckInInfo.statusCode
        var detailedDescription = ""
        var checkInIconResource = 0
        var roundShapeDrawable = 0
        var checkInTextColor = 0
        var isVisible = false
        var eciStatusUiModel: EciStatusUIModel? = null
        val checkInEntitlement = appointmentKillSwitchEntitlementRepo.isCheckInEntitled(relationshipId)
        if (checkInEntitlement && (statusCode == 5 || !startTimePassed)) {
            when (statusCode) {
                // Code 2 sets only the disabled ECI status, with no title, icon or visibility.
                2 -> {
                    eciStatusUiModel = EciStatusUIModel.CHECK_IN_DISABLED
                }
                // Codes 3 and 4 give the one visible state: a check-in button with an icon, a blue
                // round background and white text.
                3, 4 -> {
                    detailedDescription = context.getString(R.string.appointment_check_in)
                    checkInIconResource = R.drawable.ic_checkin
                    roundShapeDrawable = CoreR.drawable.bg_round_blue_button
                    checkInTextColor = ContextCompat.getColor(context, WidgetR.color.white)
                    eciStatusUiModel = EciStatusUIModel.CHECK_IN_ENABLED
                    isVisible = true
                }
                // Code 5 sets a title, icon and colours but leaves `isVisible` false. It is the
                // only code that is also mapped after the start time has passed.
                5 -> {
                    detailedDescription = context.getString(R.string.appointment_view_checkin_status)
                    checkInIconResource = R.drawable.ic_circle_tick_blue
                    checkInTextColor = ContextCompat.getColor(context, CoreR.color.blue_mild_kp)
                    roundShapeDrawable = CoreR.drawable.bg_rounded_white_button
                    eciStatusUiModel = EciStatusUIModel.COMPLETE_CHECK_IN_AT_FACILITY
                }
            }
        }
        // The content description is null only when the model is visible. `isCheckin` follows the
        // title, so code 5 gives `isCheckin` true while `isVisible` is false. Codes not listed
        // give empty fields and a null ECI status.
        return AppointmentCheckInModel(
            title = detailedDescription,
            contentDescription = if (isVisible) null else R.string.go_to_check_in_status,
            isCheckin = detailedDescription.isNotEmpty(),
            appointmentId = preCheckInInfo.appointmentId,
            isVisible = isVisible,
            drawableStartResourceId = checkInIconResource,
            textColor = checkInTextColor,
            backgroundStyle = roundShapeDrawable,
            checkInStatusCode = statusCode,
            eciStatusUIModel = eciStatusUiModel
        )
    }

    /**
     * Returns null when the string cannot be parsed; the `ParseException` is logged, not thrown.
     * `PROCEDURE` uses the NCAL input format in the device zone only when the device's raw offset
     * equals the Los Angeles raw offset. `rawOffset` ignores daylight saving. Every other case
     * uses the ISO 8601 formatter.
     */
    private fun parseDate(apiDate: String, appointmentType: AppointmentType): Date? {
        var dateTime: Date? = null
        try {
            if (appointmentType == AppointmentType.PROCEDURE &&
                TimeZone.getDefault().rawOffset == TimeZone.getTimeZone("America/Los_Angeles").rawOffset
            ) {
                val inputDateTimeFormatter = DateFormatters.getInputFormatterNCAL()
                inputDateTimeFormatter.timeZone = TimeZone.getDefault()
                dateTime = inputDateTimeFormatter.parse(apiDate)
            } else {
                // If `get()` yields null, `dateTime` stays null and the method returns null.
                DateFormatters.getISO8601Formatter().get()?.let { dateTime = it.parse(apiDate) }
            }
        } catch (exception: ParseException) {
            kaiserDeviceLog.e("Appointments:NCalAppointmentDetailsDataMapper", exception.message, exception)
        }

        return dateTime
    }

    /**
     * The start time is shown in the Los Angeles zone. The end time is parsed with `useSystemZone
     * = false` and is used only to compute the duration and the optional "to" end time.
     */
    private fun buildDateTimeUIModel(date: String, dateEndTime: String, appointmentType: AppointmentType): AppointmentDateModel {
        val startDateTime = date.parseZonedDateTime()
        val startTimeStamp = startDateTime?.withZoneSameInstant(ZoneId.of("America/Los_Angeles"))
        // locale specific AM/PM markers are normalized to "AM"/"PM"
        val startTime = startTimeStamp?.printLocale(DateTimeFormats.Time.H_MM_AM)
            ?.replace("a. m.", "AM")
            ?.replace("p. m.", "PM")
            ?.replace("a.\u00A0m.", "AM")
            ?.replace("p.\u00A0m.", "PM")

        // This label joins start and end times in the group and class format.
        val zoneToLabel = context.resources.getString(R.string.time_zone_to_label)
        val endDateTime = dateEndTime.parseZonedDateTime(useSystemZone = false)
        val startDateTimeUserLocation = date.parseZonedDateTime()

        val endTimeUserLocation = endDateTime?.print(DateTimeFormats.Time.H_MM_AM)

        // Null when either string fails to parse. That makes `isConsidered` false, so the end time
        // is never shown.
        val minDifference = if (endDateTime != null && startDateTimeUserLocation != null) {
            startDateTimeUserLocation.getMinuteDifference(endDateTime)
        } else {
            null
        }
        val isConsidered = minDifference != null && minDifference >= 60

        // Chooses the full text and the short text. `PROCEDURE`, or a missing time, gives the date
        // alone in both. Non-group types, or spans under 60 minutes, give "date, time" and
        // "date,\ntime". Group or class types spanning 60 minutes or more give "date, \ntime <to>
        // end" in the full text and only the date in the short text.
        val (fullDateTime, appointmentDate) = startTimeStamp?.let { timeStamp ->
            val startDateStr = timeStamp.printLocale(DateTimeFormats.WeekdayMonthDayYear.DAY_MMM_DD)
            if (AppointmentType.PROCEDURE == appointmentType || startTime.isNullOrEmpty()) {
                startDateStr to startDateStr
            } else if ((appointmentType != AppointmentType.ZOOM_GROUP && appointmentType != AppointmentType.ZOOM_HEALTH_CLASS) || !isConsidered) {
                "$startDateStr, $startTime" to "$startDateStr,\n$startTime"
            } else {
                "$startDateStr, \n$startTime $zoneToLabel $endTimeUserLocation" to startDateStr
            }
        } ?: ("" to "")

        // The date section is visible only when the full text is not empty, so a start string that
        // cannot be parsed hides it.
        val appointmentDateModel = AppointmentDateModel(
            fullDateTime,
            appointmentDate,
            fullDateTime.isNotEmpty()
        )
        return appointmentDateModel
    }

    /**
     * Converts the millisecond gap to whole minutes, truncating. An end before the start gives a
     * negative count.
     */
    private fun minutesBetween(start: Long, end: Long) = TimeUnit.MINUTES.convert(end - start, TimeUnit.MILLISECONDS)

    /**
     * Makes sure the calendar entry lasts at least an hour. For example, a 10:00 start with a
     * 10:30 end gives 11:00. An end that cannot be parsed counts as 0, which gives a negative gap,
     * so it also becomes start plus 3,600,000 ms.
     */
    private fun getAppointmentEndMillis(basicDetails: AppointmentBasicDetails, appointmentType: AppointmentType): Long {
        val dt = parseDate(basicDetails.appointmentEndTime, appointmentType)
        val startTime = parseTimeMillis(basicDetails.appointmentDate, appointmentType)
        val endTime = dt?.time ?: 0
        return if (minutesBetween(startTime, endTime) < 60) startTime + 60 * 60 * 1000 else endTime
    }

    /**
     * Known codes map to fixed texts. Any other code shows the "none selected" text when either
     * NCAL gate is on for this type or relationship, and the plain "none" text otherwise. The
     * reminder section is always visible.
     */
    private fun buildReminderInfo(reminderCode: String, appointmentType: AppointmentType, relationshipId: String?): AppointmentReminderModel {
        val reminderInfo = ReminderCode.getReminderCodeFrom(reminderCode)
        val remindText = context.getString(when (reminderInfo) {
            ReminderCode.TELEPHONE_CODE -> R.string.appts_appointment_reminder_phone
            ReminderCode.TEXT_CODE -> R.string.appts_appointment_reminder_text
            ReminderCode.LETTER_CODE -> R.string.appts_appointment_reminder_letter
            ReminderCode.EMAIL_CODE -> R.string.appts_appointment_reminder_email
            else ->
                if (appointmentKillSwitchEntitlementRepo.isNCALAppointmentUXEnabled(appointmentType)
                    || appointmentKillSwitchEntitlementRepo.isNCALZoomTypeEnabled(appointmentType, relationshipId)
                )
                    R.string.appts_appointment_reminder_none_selected
                else
                    R.string.appts_appointment_reminder_none
        })
        return AppointmentReminderModel(title = context.getString(R.string.appointment_detail_reminder_title), description = remindText
        ,
            icon = R.drawable.ic_reminder
            ,
            isVisible = true)
    }

    /**
     * Parses the Appointment datetime string to milliseconds using the Date Formatter.
     *
     * @param apiDate API datetime string
     *
     * @return milliseconds of the date time string
     */
    private fun parseTimeMillis(apiDate: String, appointmentType: AppointmentType): Long = parseDate(apiDate, appointmentType)?.time ?: 0

    /**
     * Resolve location value for calendar entries from an [AppointmentBasicDetails].
     *
     * @param appointmentBasicDetails appointment details
     * @param facility clinic address
     * @return formatted address if available, otherwise facility name
     */
    private fun resolveLocationText(appointmentBasicDetails: AppointmentBasicDetails, facility: Address?): String {
        // Returns the trimmed facility address. If that is empty it returns the name from
        // `facilityInfo`, or "" when that is missing too.
        val completeAddress = formatAddress(facility).trim()
        var clinicAddress = (StringUtil2.replaceEncodedAmpersand(completeAddress)).nonNullValueOrDefault()

        if (clinicAddress.isEmpty()) {
            clinicAddress = appointmentBasicDetails.facilityInfo?.facilityName.nonNullValueOrDefault()
        }

        return clinicAddress
    }

    /**
     * Times come from `parseDate`, so a start that cannot be parsed gives 0 and an end one hour
     * after 0. Surgery appointments become all-day events. The entry is always marked visible.
     */
    private fun buildCalendarEventInfo(coreDetails: AppointmentCoreDetails): AddToCalendarModel {
        val basicDetails = coreDetails.appointmentBasicDetails
        val startTime = parseTimeMillis(basicDetails.appointmentDate, coreDetails.appointmentType)
        val endTime = getAppointmentEndMillis(basicDetails, coreDetails.appointmentType)
        val isSurgeryAppointment = basicDetails.isSurgery
        var title = ""
        var notes = ""
        var location = ""

        // Types not listed leave title, notes and location as "". The Zoom types set only a title.
        when (coreDetails.appointmentType) {
            AppointmentType.PROCEDURE -> {
                title = buildSurgeryTitle(basicDetails.providerName)
                location = resolveLocationText(basicDetails, coreDetails.clinicAddress)
                // The leading blank lines put the surgery disclaimer below any text the user adds.
                notes = "\n\n" + context.getString(R.string.appts_appointments_surgery_calendar_disclaimer)
            }
            AppointmentType.OFFICE -> {
                title = context.getString(R.string.appts_appointments_calendar_default_title)
                location = resolveLocationText(basicDetails, coreDetails.clinicAddress)
                notes = context.getString(R.string.appts_appointments_calendar_disclaimer)
                // Office notes are the routing address, then any instructions, then the
                // disclaimer.
                notes = buildInstructionsWithDisclaimer(basicDetails, notes)
            }
            AppointmentType.PHONE -> {
                title = context.getString(R.string.appts_appointments_calendar_phone_title)
                notes = "\n\n" + context.getString(R.string.appts_appointments_calendar_disclaimer)
                location = context.getString(R.string.appts_appointments_calendar_phone_address)
            }
            AppointmentType.VIDEO -> {
                title = context.getString(R.string.appts_appointments_calendar_video_title)
                // Video notes are the AEM video instructions turned into plain text, followed by
                // the disclaimer.
                notes = buildVideoInstructions()
                location = context.getString(R.string.appts_appointments_calendar_video_address)
            }
            AppointmentType.ZOOM_ONE_ON_ONE, AppointmentType.ZOOM_HEALTH_CLASS, AppointmentType.ZOOM_GROUP -> {
                title = context.getString(R.string.appts_appointments_calendar_default_title)
                location = ""
                notes = ""
            }
            AppointmentType.WEBINAR -> {
                title = context.getString(R.string.webinar_title)
                notes = context.getString(R.string.webinar_notes)
                location = context.getString(R.string.webinar_location)
            }
            else -> Unit
        }

        val appointmentCalendarEntry = AddToCalendarModel(
            beginTime = startTime,
            endTime = endTime,
            calendarTitle = title,
            calendarAddress = location,
            calendarNotes = notes,
            isEventAllDay = isSurgeryAppointment,
            isVisible = true
        )
        return appointmentCalendarEntry
    }

    /**
     * Joins the decoded routing address, the instructions on a new line when they are not blank, a
     * blank line and the disclaimer. For example, routing "Door B", instructions "Arrive early"
     * and disclaimer "D" give "Door B\nArrive early\n\nD".
     */
    private fun buildInstructionsWithDisclaimer(appointmentBasicDetails: AppointmentBasicDetails, disclaimerTuple: String) : String {
        var bookingPatientRoutingAddress = (StringUtil2.replaceEncodedAmpersand(appointmentBasicDetails.patientRoutingAddress)).nonNullValueOrDefault()

        val instructionTuple =
            if (appointmentBasicDetails.instructionsText.isKpBlank()) {
                appointmentBasicDetails.instructionsText.nonNullValueOrDefault()
            } else {
                "\n" + appointmentBasicDetails.instructionsText
            }

        bookingPatientRoutingAddress += instructionTuple
        val locationTuple = bookingPatientRoutingAddress

        return locationTuple + "\n\n" + disclaimerTuple
    }

    /**
     * Missing module content gives an empty body, so the result still ends with two newlines and
     * the disclaimer.
     */
    private fun buildVideoInstructions() : String{
        val videoVisitInstructions = appointmentsModule.getVideoVisitInstructions()
        val spannedToHtmlTuple = Html.fromHtml(videoVisitInstructions?.content ?: "", Html.FROM_HTML_MODE_LEGACY)?.toString()
        return spannedToHtmlTuple.nonNullValueOrDefault() + "\n\n" + context.getString(R.string.appts_appointments_calendar_disclaimer)
    }

    /**
     * Uses only the first provider's name after the surgery title. An empty array gives "".
     * Invalid JSON is logged and also gives "".
     */
    private fun buildSurgeryTitle(providerName: String): String {
        var title = ""
        try {
            val providerAry = JSONArray(providerName)
            if (providerAry.length() > 0) {
                title = context.getString(R.string.appts_appointments_calendar_surgery_title) + " " + providerAry.getJSONObject(0).getString("name")
            }
        } catch (e: JSONException) {
            kaiserDeviceLog.e("Appointments:NCalAppointmentDetailsDataMapper", e.message, e)
        }
        return title
    }

    /**
     * Passes the status's resource ids on by position. The second-to-last flag is true only for
     * `COMPLETE_CHECK_IN_AT_FACILITY`, and the last is false only for `CHECK_IN_DISABLED`.
     */
    private fun buildEciStatusItem(eciStatusUIModel: EciStatusUIModel) =
        NcalAppointmentEciItemState(
            eciStatusUIModel.iconDrawableResource,
            eciStatusUIModel.checkInStringResource,
            eciStatusUIModel.checkInStyleResource,
            eciStatusUIModel.statusStringResource,
            eciStatusUIModel.statusStyleResource,
            eciStatusUIModel.statusContentDescStringResource,
            eciStatusUIModel == EciStatusUIModel.COMPLETE_CHECK_IN_AT_FACILITY,
            eciStatusUIModel != EciStatusUIModel.CHECK_IN_DISABLED
        )

    /**
     * Maps each data status one to one to its UI status. `getExhaustive` keeps the `when`
     * exhaustive, so a new data status must be added here.
     */
    private fun mapQuestionnaireStatus(itemStatus: QuestionnaireItemStatus): QuestionnaireItemStatusUIModel {
        val statusUI = when (itemStatus) {
            QuestionnaireItemStatus.NEW -> QuestionnaireItemStatusUIModel.NEW
            QuestionnaireItemStatus.IN_PROGRESS -> QuestionnaireItemStatusUIModel.IN_PROGRESS
            QuestionnaireItemStatus.COMPLETED -> QuestionnaireItemStatusUIModel.COMPLETED
        }
        return getExhaustive(statusUI)
    }

    /**
     * Returns an empty list when the input is null or the questionnaire gate is off. Otherwise the
     * ECI row comes first, then questionnaires with a `SeparatorModel` between neighbouring rows.
     * Task numbers are 1-based positions in the full input list, so filtering keeps the original
     * numbers. For example, [NEW, COMPLETED] with `showCompletedOnly` true gives one item numbered
     * 2.
     */
    private fun buildQuestionnaireItems(
        itemStates: List<QuestionnaireItem>?,
        showCompletedOnly: Boolean,
        eciDetailModel: AppointmentCheckInModel,
        questionnaireTasksModel: NcalAppointmentQuestionnaireListModel
    ): List<AppointmentDetailItem> {
        val questionnaireItems = mutableListOf<AppointmentDetailItem>()
        if (itemStates != null && isQuestionnaireEnabled()) {
            // Status code 5 sets an ECI status but is not visible, so it adds no row. Only codes 3
            // and 4, which are visible, and code 2, which is disabled, add one.
            eciDetailModel.eciStatusUIModel?.let {
                if (eciDetailModel.isVisible || eciDetailModel.eciStatusUIModel == EciStatusUIModel.CHECK_IN_DISABLED) {
                    questionnaireItems.add(buildEciStatusItem(it))
                }
            }
            itemStates.forEachIndexed { index, item ->
                if (!showCompletedOnly || item.status == QuestionnaireItemStatus.COMPLETED) {
                    if (questionnaireItems.isNotEmpty()) questionnaireItems.add(SeparatorModel())
                    questionnaireItems.add(buildQuestionnaireItem(item, index + 1, questionnaireTasksModel))
                }
            }
        }
        return questionnaireItems
    }

    /**
     * The item's name is the title, the status supplies the label text, icon and whether it can be
     * tapped, and the label is the task model's form text followed by the task number.
     */
    private fun buildQuestionnaireItem(item: QuestionnaireItem, taskNumber: Int, preTasksModel: NcalAppointmentQuestionnaireListModel): QuestionnaireModel {
        val itemStatus = mapQuestionnaireStatus(item.status)
        val taskTupleTitle = item.name
        val taskTupleString = context.getString(itemStatus.stringResourceId)
        val icon = itemStatus.iconResourceId
        val hasInstructions = item.name.isNotEmpty()
        val linkEnabled = itemStatus.canNavigate
        val itemPrefix = preTasksModel.completePreVisitForm?.let { it.asString(context.resources) }
        return QuestionnaireModel(taskTupleTitle, taskTupleString, icon, hasInstructions, linkEnabled, item.status.status, item, itemPrefix + " " + taskNumber, emptyList(), taskNumber)
    }

    /**
     * The same gate controls both the questionnaire flag in `transform` and whether any items are
     * built.
     */
    private fun isQuestionnaireEnabled() = appointmentKillSwitchEntitlementRepo.isQuestionnaireEnabled()

    /**
     * Large font is on when the system font scale is 1.3 or more.
     */
    private fun isLargeFontEnabled() = MediaStoreUtil.getFontScaleOrDefault(context) >= 1.3f

    /**
     * Status codes 1 and 5 are the ones treated as active for the completed-tasks title.
     */
    private fun isActiveStatusCode(statusCode: Int) = statusCode == 1 || statusCode == 5

    /**
     * Builds the header and toggle state for the pre-visit task list from how many questionnaires
     * are completed. The strings come from AEM content when it is present and from local resources
     * otherwise.
     */
    private fun buildPreVisitTasks(itemStates: List<QuestionnaireItem>, aemUseCase: AppointmentsRepository, preCheckInInfo: PreCheckInInfo, appointmentType: AppointmentType, relationshipId: String): NcalAppointmentQuestionnaireListModel {
        // Calculate number of completed tasks.
        val completedItems = itemStates.filter { it.status == QuestionnaireItemStatus.COMPLETED }
        val numCompletedItems = completedItems.size

        // A null AEM response or a null `preVisitTasks` makes all three texts fall back to string
        // resources.
        val content = aemUseCase.getAEMContentForAppointmentCenter()?.preVisitTasks
        // The two NCAL gates treat the three Zoom types as always qualifying, whatever the
        // entitlement says.
        val isHealthClassOrResource = appointmentType == AppointmentType.ZOOM_GROUP || appointmentType == AppointmentType.ZOOM_ONE_ON_ONE || appointmentType == AppointmentType.ZOOM_HEALTH_CLASS
        val isNcalUxOrHealthClass = appointmentKillSwitchEntitlementRepo.isNCALAppointmentUXEnabled(appointmentType) || isHealthClassOrResource

        val itemText: TextResource
        var title: TextResource
        val subTitle: TextResource
        if (content == null) {
            itemText = TextResource.fromStringId(R.string.complete_pre_visit_form)
            title = TextResource.fromStringId(R.string.appointment_detail_outstanding_tasks)
            subTitle = TextResource.fromStringId(R.string.appointment_detail_previsit_tasks_subtext)
        } else {
            itemText = TextResource.fromString(content.completePrevisitForm)
            title = TextResource.fromString(content.outstandingPrevisitTasks)
            subTitle = TextResource.fromString(content.outstandingPrevisitTasksSubtext)
        }

        // Switches to the completed-tasks title only when every item is completed, an NCAL gate
        // applies and the check-in status is active. An empty list passes the first check, because
        // 0 equals 0.
        if (numCompletedItems == itemStates.size &&
            isNcalUxOrHealthClass &&
            isActiveStatusCode(preCheckInInfo.statusCode)) {
            title = TextResource.fromStringId(R.string.appointment_detail_completed_tasks)
        }

        // With at least one completed item, the show/hide link starts in the `HIDE` state with a
        // minus icon, and the all-set flag is true only when every item is completed. With none
        // completed, the model's defaults are used.
        return if (numCompletedItems > 0) {
            NcalAppointmentQuestionnaireListModel(
                isShowOrHideCompletedTaskLinkVisible = true,
                completedQuestionnaireCount = numCompletedItems,
                showOrHideCompletedTasksOptionDisplayed = ShowOrHideCompletedTasksLink.HIDE,
                showHideStringId = R.string.hide_completed_tasks,
                isAllSetMessageDisplayed = itemStates.size == numCompletedItems,
                showOrHideIcon = R.drawable.ic_minus,
                preVisitTasksTitle = title,
                preVisitTasksSubtext = subTitle,
                completePreVisitForm = itemText
            )
        } else {
            NcalAppointmentQuestionnaireListModel(preVisitTasksTitle = title, preVisitTasksSubtext = subTitle, completePreVisitForm = itemText)
        }
    }

    /**
     * Only the video and one-on-one types and the group and class types get special icons; all
     * other types share the office icon.
     */
    private fun getVisitHeaderIcon(appointmentType: AppointmentType): Int {
        return when (appointmentType) {
            AppointmentType.VIDEO, AppointmentType.ZOOM_ONE_ON_ONE -> R.drawable.ic_video_visit_header
            AppointmentType.ZOOM_HEALTH_CLASS, AppointmentType.ZOOM_GROUP -> R.drawable.ic_group_session_header_ncal
            else -> R.drawable.ic_office_visit_header
        }
    }

    private fun getVisitTitle(appointmentType: AppointmentType): TextResource {
        return when (appointmentType) {
            AppointmentType.VIDEO, AppointmentType.ZOOM_ONE_ON_ONE -> TextResource.fromStringId(R.string.ncal_video_visit_title)
            AppointmentType.ZOOM_HEALTH_CLASS, AppointmentType.ZOOM_GROUP -> TextResource.fromStringId(R.string.ncal_online_group_or_class_title)
            AppointmentType.OFFICE -> TextResource.fromStringId(R.string.ncal_office_visit_title)
            else -> TextResource.fromString("")
        }
    }

    /**
     * The all-set message needs no incomplete questionnaire and no ECI row at all, even a
     * completed one.
     */
    private fun hasNoPendingItems(questionnaireItems: List<Any>): Boolean {
        val hasIncompleteQuestionnaires = hasIncompleteQuestionnaires(questionnaireItems)
        val hasNoEciItems = questionnaireItems.filterIsInstance<NcalAppointmentEciItemState>().isEmpty()
        return !hasIncompleteQuestionnaires && hasNoEciItems
    }

    /**
     * The subtext shows when any questionnaire is not completed or any ECI row is not marked
     * complete.
     */
    private fun hasIncompleteItems(questionnaireItems: List<Any>): Boolean {
        val hasIncompleteQuestionnaires = hasIncompleteQuestionnaires(questionnaireItems)
        return hasIncompleteQuestionnaires || hasIncompleteEciItems(questionnaireItems)
    }

    private fun hasIncompleteEciItems(questionnaireItems: List<Any>) =
        questionnaireItems.filterIsInstance<NcalAppointmentEciItemState>().any { !it.isComplete }

    private fun hasIncompleteQuestionnaires(questionnaireItems: List<Any>) =
        questionnaireItems.filterIsInstance<QuestionnaireModel>().any {
            it.questionnaireItem.status != QuestionnaireItemStatus.COMPLETED
        }

    /**
     * An address counts as present when any one of street, city, state or postal code is
     * non-empty.
     */
    private fun hasAddress(address: Address?): Boolean {
        return address != null && (address.street.isNotEmpty() || address.city.isNotEmpty() || address.state.isNotEmpty() || address.postalCode.isNotEmpty())
    }

    /**
     * Null or blank names give "". Other names are camel-cased, then encoded ampersands are
     * decoded.
     */
    private fun formatCamelCaseName(facilityName: String?): String {
        if (facilityName.isKpBlank()) {
            return ""
        }
        var clinicCamelCaseName = StringUtil2.toCamelCase(facilityName)
        clinicCamelCaseName = StringUtil2.replaceEncodedAmpersand(clinicCamelCaseName)
        return clinicCamelCaseName
    }

    /**
     * Builds "street\ncity, state postal". For example, "1 Main St", "Town", "CA", "90000" gives
     * "1 Main St\nTown, CA 90000". Empty parts are skipped with their separators, so a missing
     * street gives "Town, CA 90000".
     */
    private fun formatAddress(address: Address?): String {
        val builder = StringBuilder("")

        address?.let {
            appendWithSeparator(it.street, builder = builder)
            appendWithSeparator(it.city, "\n", builder)
            appendWithSeparator(it.state, ", ", builder)
            appendWithSeparator(it.postalCode, " ", builder)
        }

        return builder.toString()
    }

    /**
     * Adds `sep` only when something is already in the builder and the text is not empty, so no
     * separator leads or trails.
     */
    private fun appendWithSeparator(text: String, sep: String = "", builder: StringBuilder) {
        if (text.isNotEmpty()) {
            if (builder.isNotEmpty() && sep.isNotEmpty()) {
                builder.append(sep)
            }
            builder.append(text)
        }
    }

    /**
     * Health-class appointments cannot be rescheduled unless the user has the appointment
     * entitlement and the kill-switch check returns true. Every other appointment just returns
     * `rescheduleable`.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun canRescheduleHealthClassOrAppointment(rescheduleable: Boolean, isThisAHealthClassAppt: Boolean): Boolean {
        if (isThisAHealthClassAppt &&
            (!appointmentKillSwitchEntitlementRepo.hasEntitledForAppointment()
                    || !appointmentKillSwitchEntitlementRepo.isKillSwitchForHealthClassFeatureDisabled())
        ) {
            return false
        }
        return rescheduleable
    }

    /**
     * A blank number, or one that is not a valid US number, uses the phone-less text chosen from
     * the two flags. Otherwise `repTitile` is filled with the formatted number.
     */
    private fun buildCancelText(repTitile: String, contactPhoneNumber: String, caaps: NCalAppointmentActionState): String {
        return if (contactPhoneNumber.isBlank() || !PhoneNumberFormatter.isAValidUSPhoneNumber(contactPhoneNumber)) {
            if (!caaps.isRescheduleable && !caaps.isCancellable) {
                context.getString(R.string.appts_ncal_alert_cancel_reschedule_appointment_without_phone_number)
            } else if (caaps.isRescheduleable && !caaps.isCancellable) {
                context.getString(R.string.appts_cancel_text_without_phone_number)
            } else if (!caaps.isRescheduleable && caaps.isCancellable) {
                context.getString(R.string.appts_reschedule_text_without_phone_number)
            } else {
                context.getString(R.string.appts_cont_business_restrict_regions_resch_n_cancel)
            }
        } else String.format(repTitile, PhoneNumberFormatter.formatUSPhoneNumber(contactPhoneNumber, kaiserDeviceLog))
    }

    /**
     * Uses the id from `facilityInfo` when it is not blank, otherwise the plain `facilityId`.
     */
    private fun getFacilityIdentifier(appointmentBasicDetails: AppointmentBasicDetails): String? {
        var facilityID = appointmentBasicDetails.facilityInfo?.facilityID
        facilityID = if (facilityID.isNotKpBlank()) {
            appointmentBasicDetails.facilityInfo?.facilityID
        } else appointmentBasicDetails.facilityId
        return facilityID
    }

    /**
     * Building Instructions
     *
     * @param description
     * @return instructionsModel
     */
    private fun buildOfficeInstructions(description: String?): InstructionsModel {
        // Null or empty instructions give an empty description, which hides the section.
        var descriptionText = StringUtil2.replaceEncodedAmpersand(description)
        descriptionText = descriptionText.nonNullValueOrDefault()
        return InstructionsModel(
            icon = R.drawable.ic_appt_instructions,
            appointmentType = AppointmentType.OFFICE,
            title = context.getString(R.string.appointment_detail_instructions_title),
            description = descriptionText,
            isVisible = descriptionText.isNotEmpty()
        )
    }

    /**
     * Building Instructions
     *
     * @param phoneNumber
     * @return instructionsModel
     */
    private fun buildPhoneInstructions(phoneNumber: String): InstructionsModel {
        // `transform` passes the booking reason note as `phoneNumber`. A non-blank value is put
        // into the telephone template, formatted when it is a valid US number and otherwise only
        // trimmed. A blank value uses the generic phone-visit text.
        val description = context.getString(R.string.appts_ncal_telephone_appointment)
        val descriptionText = if (phoneNumber.isNotKpBlank()) {
            var formattedNumber = phoneNumber
            if (PhoneNumberFormatter.isAValidUSPhoneNumber(formattedNumber)) {
                formattedNumber = PhoneNumberFormatter.formatUSPhoneNumber(formattedNumber, kaiserDeviceLog)
            }
            String.format(description, formattedNumber.trim())
        } else {
            context.getString(R.string.appointment_detail_phone_visit_instruction)
        }
        return InstructionsModel(
            icon = R.drawable.ic_appt_instructions,
            appointmentType = AppointmentType.PHONE,
            title = context.getString(R.string.appointment_detail_instructions_title),
            description = descriptionText,
            isVisible = descriptionText.isNotEmpty()
        )
    }

    /**
     * Building Instructions
     *
     *
     * @return instructionsModel
     */
    private fun buildZoomInstructions(appointmentType: AppointmentType): InstructionsModel {
        // Video and one-on-one types use the `tipsHTML` AEM content, and the other types here use
        // `tipsHTMLVve1`. Each falls back to a bundled string when null. The accessibility
        // description always comes from resources, never from AEM.
        val vveOneOnOneTupleTTSSanitized = VideoVisitNavigationHandler.getAEMConfigurationContent()?.tipsHTML
        val visivAppointmentTupleTTS = VideoVisitNavigationHandler.getAEMConfigurationContent()?.tipsHTMLVve1
        val vveOneOnOneTupleTTSAccessibility: String
        val descriptionText: String
                    when (appointmentType) {
                        AppointmentType.VIDEO, AppointmentType.ZOOM_ONE_ON_ONE -> {
                            descriptionText = vveOneOnOneTupleTTSSanitized ?: context.resources.getString(R.string.appts_ncal_zoom_video_instructions_backup_content)
                            vveOneOnOneTupleTTSAccessibility = (context.resources.getString(R.string.appts_ncal_zoom_video_instructions_backup_content_ada))
                        }
                        else -> {
                            descriptionText = visivAppointmentTupleTTS ?: context.resources.getString(R.string.appts_ncal_zoom_group_instructions_backup_content)
                            vveOneOnOneTupleTTSAccessibility = (context.resources.getString(R.string.appts_ncal_zoom_group_instructions_backup_content_ada))
                        }
                    }
        return InstructionsModel(
            icon = R.drawable.ic_appt_instructions,
            appointmentType = appointmentType,
            title = context.getString(R.string.appointment_detail_instructions_title),
            description = descriptionText,
            isVisible = descriptionText.isNotEmpty()
            ,
            contentDescription = vveOneOnOneTupleTTSAccessibility
        )
    }
}
