/*
 * Runs the review-and-book step of appointment booking. The screen is an ordered list of item
 * states: member name, old and new appointment details, an optional cost share, a phone number,
 * additional details and an optional confidential notice. This list is kept in the view state and
 * updated as the user types, and the booking is then submitted. initData seeds a fresh state, then
 * starts the AEM content load, the contact-method request and, when enabled, the cost estimate
 * request, and these results rebuild the list through buildReviewItems. Several helpers find items
 * by position or view type in that shared list, so the item order set in buildReviewItems matters
 * to them. onConfirmAppointmentClicked validates the phone and details before bookAppointment,
 * whose result becomes a confirmation, not-confirmed or error AppointmentEvent; screen and click
 * analytics are recorded along the way.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel

import android.location.Location
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.AemConfirmationPage
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.FindDoctorCache
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationData
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getNextAvailableDay
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getNextAvailableTime
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getOldAppointmentDetailsData
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.PhoneNumberRegex
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.PhoneNumberRegexReplacement
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.usecase.ReviewAndBookUseCase
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder.ReviewAndBookViewType
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingAddAdditionalDetailsFeatureItemState
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AddPhoneNumberItemState
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AppointmentDetailsItemState
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingConfidentialItemState
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingProxyMemberItemState
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.OldAppointmentDetailsItemState
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingCostShareItemState
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.OldAppointmentRequestData
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.BookAppointmentResponse
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.ContactMethod
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CostCoverageResponse
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getADADayAndDate
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getAdaDayAndDateWithYear
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.finddoctor.usecase.ZipCodeLatLongUseCase
import org.kp.m.finddoctor.util.FindDoctorUtils
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.mdk.log.KaiserDeviceLog

/**
 * State goes out through the inherited mutableViewState and one-shot AppointmentEvents through
 * mutableViewEvents wrapped in SingleEvent; every Rx subscription started here is added to the
 * inherited disposables container.
 */
class ReviewAndBookViewModel constructor(
    private val kpSessionManager: SessionManager,
    private val reviewAndBookUseCase: ReviewAndBookUseCase,
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val searchDoctorUseCase: ZipCodeLatLongUseCase,
    private val findDoctorSingleton: FindDoctorCache
) : BaseViewModel2<EnterpriseBookingReviewAndBookViewState, AppointmentEvent>() {
    companion object {
        private const val TAG = "EnterpriseBookingReviewAndBookViewModel"
        /**
         * Limit for the additional details text: it is the total shown in the ADA count text, and
         * onAddAdditionalTextChanged subtracts the typed length from it to get the remaining
         * count.
         */
        private const val MAX_CHAR_COUNT = 200
        /**
         * isCostEstimateEnabled compares the AEM experience flag against this exact string; any
         * other non-empty value leaves cost estimates off.
         */
        private const val AbodeWithCostEstimation = "enterprisebookingwithcostestimation"
    }


    // The additional details item is last, or second to last when another item follows it.
    private fun getAdditionalDetailsIndex(): Int {
        // Only the last element's type is checked, so any single trailing item (in practice the
        // confidential notice) moves the index back by one; e.g. six items ending in the
        // confidential item give index 4. With no list at all the method falls back to 0.
        viewState.value?.reviewAndItems?.let {
            return if (it[it.size - 1] is EnterpriseBookingAddAdditionalDetailsFeatureItemState) {
                it.size - 1
            } else {
                it.size - 2
            }
        }
        return 0
    }

    /**
     * The result is only copied into enterPriseAemData when a view state already exists; failures
     * and errors are logged and leave the state untouched. buildReviewItems reads
     * enterPriseAemData for the confidential item, so that item can only appear in builds made
     * after this request succeeds.
     */
    fun loadAemData() {
        disposables.add(enterpriseBookingAemUseCase.getAemEnterpriseBooking().iOSubscribeMainThreadObserve()
            .subscribe(
                { dataResult ->
                    if (dataResult is DataResult.Success) {
                        mutableViewState.value =
                            mutableViewState.value?.copy(enterPriseAemData = dataResult.data)
                    } else {
                        kaiserDeviceLog.d(TAG, "error getting access in AEM data")
                    }
                },
                {
                    kaiserDeviceLog.d(TAG, "error getting access in AEM data")
                },
            ),
        )
    }

    /**
     * Returns the AEM error content used for the required-field and booking error events.
     */
    fun getAemErrorData() = enterpriseBookingAemUseCase.getAemErrorData()

    /**
     * Reads reviewAEMPageContent from the current view state, so it returns null until a state
     * holding that content exists. During initData the list is built before the new state is
     * assigned, so the title there comes from whatever state existed before; later rebuilds see
     * the stored content.
     */
    fun getReviewPageTitle(isRescheduleFlow: Boolean?): String? {
        return if (isRescheduleFlow == true) {
            viewState.value?.reviewAEMPageContent?.rescheduleDetailsTitle
        } else {
            viewState.value?.reviewAEMPageContent?.header
        }
    }

    /**
     * Returns the AEM popup content carried by EditAppointmentEvent.
     */
    fun getEditPopup() = enterpriseBookingAemUseCase.getEditPopup()

    /**
     * Passes the pattern with three numbered placeholders; how the digits are split across them is
     * decided by PhoneNumberFormatter.
     */
    fun formatPhoneNumber(phoneNumber: String): String {
        return PhoneNumberFormatter.formatPhoneNumber(
            phoneNumber,
            "({0}) {1}-{2}"
        )
    }

    /**
     * Searches every proxy in the session for the first one with the given relationshipId.
     * Kotlin's first throws when nothing matches, so a matching proxy must exist when this is
     * called.
     */
    private fun findProxyByRelationshipId(relationshipId: String?): Proxy {
        return kpSessionManager.userSession.proxyList.values.first {
            it.relationshipId == relationshipId
        }
    }

    /**
     * Header shown on the old appointment card in reschedule flows.
     */
    private fun getRescheduleInfoTitle(): String? {
        return viewState.value?.reviewAEMPageContent?.rescheduleInfoTitle
    }

    /**
     * Returns the position of the first ADD_PHONE_NUMBER item, or null only when there is no list.
     * The cast of firstOrNull's result needs that item to exist, so callers rely on
     * buildReviewItems always adding it.
     */
    private fun getAddPhoneNumberIndex(): Int? {
        return viewState.value?.reviewAndItems?.let { items ->
            val firstAddPhoneNumberItem = items.firstOrNull {
                it.viewType == ReviewAndBookViewType.ADD_PHONE_NUMBER
            } as AddPhoneNumberItemState
            items.indexOf(firstAddPhoneNumberItem)
        }
    }


    /**
     * Takes the first contact method whose type is "Phone", ignoring case, and returns its
     * formatted number. For example, from [Email, Phone with a number] it returns the formatted
     * number. A missing list, no phone entry or a phone entry with a blank value all give an empty
     * string.
     */
    private fun getPreferredPhoneText(contactMethods: List<ContactMethod>?): String {

        val preferred = contactMethods?.firstOrNull {
            "Phone".equals(it.contactMethod, ignoreCase = true)
        }

        return preferred?.let { buildContactLabel(it)?.second } ?: ""
    }

    /**
     * Builds a (label, value) pair for a reminder contact method. Labels come from AEM landing
     * content when present, otherwise from string resources. The result is null for a null method,
     * a blank type, a blank value, or any type other than Phone or Email; phone values are
     * formatted, email values are used as given.
     */
    private fun buildContactLabel(
        contactMethod: ContactMethod?
    ): Pair<TextResource, String>? {

        val defaultLandingPage = enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent()
        val emailLabel =
            defaultLandingPage?.reminderModeEmail?.let { TextResource.fromString(it) }
                ?: TextResource.fromStringId(R.string.preferred_email)
        val phoneLabel =
            defaultLandingPage?.reminderModePhone?.let { TextResource.fromString(it) }
                ?: TextResource.fromStringId(R.string.preferred_phone)

        // The labels are resolved before this check, so AEM content is read even when the method
        // is rejected.
        if (contactMethod == null ||
            contactMethod.contactMethod.isKpBlank()
        ) return null

        return when {
            contactMethod.value.isNotKpBlank() &&
                    contactMethod.contactMethod.equals(
                        "Phone", ignoreCase = true
                    ) ->
                Pair(phoneLabel, formatPhoneNumber(contactMethod.value!!))

            contactMethod.value.isNotKpBlank() &&
                    contactMethod.contactMethod.equals(
                        "Email", ignoreCase = true
                    ) ->
                Pair(emailLabel, contactMethod.value!!)

            else -> null
        }
    }

    /**
     * Builds the screen list in this fixed order: member, old appointment details (reschedule
     * only), new appointment details, cost share (optional), phone number, additional details,
     * confidential notice (optional). getAdditionalDetailsIndex and handleAppointmentConfirmed
     * depend on additional details being last or second to last, and getAddPhoneNumberIndex
     * depends on the phone item being present.
     */
    private fun buildReviewItems(
        proxyId: String?,
        additionalDetails: String?,
        appointmentData: AppointmentData?,
        isLocationPermissionProvided: Boolean,
        preferredContactMethod: ContactMethod? = null,
        contactMethod: List<ContactMethod>? = null,
        isRescheduleFlow: Boolean?,
        oldAppointmentData: OldAppointmentData?
    ): List<ViewTypeItem> {

        val defaultAemSlottingPage = enterpriseBookingAemUseCase.getDefaultSlottingPage()
        val defaultReviewPage = enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent()
        // Label for today passed to the ADA date helper; it falls back to an empty string when the
        // slotting page has none.
        val todayText = defaultAemSlottingPage?.todayLabel ?: ""

        return mutableListOf<ViewTypeItem>().apply {
            clear()

            // In reschedule flows the name comes from the old appointment; otherwise it is looked
            // up from proxyId, and it is null when neither source yields one.
            add(
                EnterpriseBookingProxyMemberItemState(
                    proxyName = if (isRescheduleFlow == true) {
                        oldAppointmentData?.proxyName
                    } else {
                        proxyId?.let { getActiveLoginMember(it)?.name }
                    }
                )
            )

            // Both appointment cards are skipped when appointmentData is null, which moves every
            // later item forward.
            appointmentData?.let {

                if (isRescheduleFlow == true) {
                    add(
                        OldAppointmentDetailsItemState(
                            oldAppointmentData = oldAppointmentData,
                            oldAppointmentDetailsHeaderTitle = getRescheduleInfoTitle(),
                            reviewPage = defaultReviewPage
                        )
                    )
                }
                // location starts null; setCurrentLocation later replaces this item with one that
                // carries the device location.
                add(
                    AppointmentDetailsItemState(
                        location = null,
                        appointmentData = it,
                        careTeamCard = enterpriseBookingAemUseCase.getDefaultAemCareTeamCard(),
                        appointmentDetailsHeaderTitle = getReviewPageTitle(isRescheduleFlow),
                        reviewPage = defaultReviewPage,
                        appointmentTime = it.getNextAvailableTime(),
                        appointmentDate = it.getNextAvailableDay(),
                        appointmentDateAndTimeADAText = buildString {
                            // The ADA text is the spoken date, then " , ", then the start time,
                            // e.g. "<day and date> , <start time>".
                            append(getADADayAndDate(it.apptDate, todayText, kaiserDeviceLog))
                            append(" , ")
                            append(it.appointmentStartTime)
                        },
                        enterpriseBookingCommon = enterpriseBookingAemUseCase.getDefaultEnterpriseBookingCommon(),
                        isLocationPermissionProvided = isLocationPermissionProvided,
                        kaiserDeviceLog = kaiserDeviceLog
                    )
                )
            }

            // The cost share card needs four things at once: the AEM experience flag, the feature
            // flag for this member's relationshipId, cost estimate data on the appointment, and a
            // slot date that FindDoctorUtils accepts as current or past year.
            val activeMember = proxyId?.let { getActiveLoginMember(it) }
            val relationshipId = activeMember?.relationshipId
            if (isCostEstimateEnabled() && reviewAndBookUseCase.isCostAndEstimateFeatureFlagEnabled(
                    relationshipId
                ) && appointmentData?.costEstimateItemData != null && FindDoctorUtils.isSlotFromCurrentOrPastYear(appointmentData.apptDate)
            ) {
                add(
                    EnterpriseBookingCostShareItemState(
                        reviewPageAemContent = defaultReviewPage,
                        costEstimateItemData = appointmentData.costEstimateItemData
                    )
                )
            }

            // The phone item is added on every build; it is prefilled from the contact list and is
            // empty when that list is null, as in the first build of initData and after a failed
            // contact request.
            add(
                AddPhoneNumberItemState(
                    currentPhoneNumber = getPreferredPhoneText(contactMethod),
                    reviewPage = defaultReviewPage,
                    appointmentData = appointmentData
                )
            )

            // The ADA count text always starts at the full MAX_CHAR_COUNT here, whatever text is
            // prefilled; updateAdditionalDetails recomputes it on the next change.
            add(
                EnterpriseBookingAddAdditionalDetailsFeatureItemState(
                    additionalDetailsText = additionalDetails.orEmpty(),
                    additionalTextAda = getDetailsTitleWithCount(
                        defaultReviewPage?.detailsText,
                        MAX_CHAR_COUNT,
                        defaultReviewPage?.detailsTitle
                    )
                )
            )


            // These three values are read from the current view state, not from parameters, so the
            // notice reflects the confidential flags and AEM data stored by earlier calls.
            val confidentialAppointment =
                viewState.value?.enterPriseAemData?.confidentialAppointments
            val isConfidentialFlow = viewState.value?.isConfidentialFlow ?: false
            val isAppointmentConfidential =
                viewState.value?.isAppointmentConfidential ?: false
            // All three must hold: AEM confidential content loaded, the appointment marked
            // confidential, and the confidential flow active.
            if (confidentialAppointment != null && isAppointmentConfidential && isConfidentialFlow) {
                add(
                    EnterpriseBookingConfidentialItemState(
                        confidentialAppointments = confidentialAppointment,
                        confidentialAppointmentAdaLabel = confidentialAppointment.attention + " " + confidentialAppointment.confidentialAppointment + " " + confidentialAppointment.confidentialAppointmentDescription
                    )
                )
            }
        }
    }

    /**
     * On success the contacts are stored and the list is rebuilt with them. The appointment data
     * given here is the copy captured when initData started the request, so the cost estimate is
     * copied in from the current state; a cost estimate that arrived first through
     * fetchCostEstimate then keeps its card. A NO_INTERNET error sends the user back; any other
     * failure rebuilds without contacts and clears contactMethod.
     */
    private fun handleReviewAndBookResult(
        result: DataResult<List<ContactMethod>>,
        proxyId: String?,
        patientProvidedDetails: String?,
        appointmentData: AppointmentData?,
        isLocationPermissionProvided: Boolean,
        isRescheduleFlow: Boolean?,
        oldAppointmentData: OldAppointmentData?
    ) {
        if (result is DataResult.Success) {
            val contactMethodList = result.data
            // The pair's first part is the label and the second the value; both stay null when the
            // use case returns no usable preferred method.
            val pair = buildContactLabel(reviewAndBookUseCase.getPreferredMethod(contactMethodList))
            val reminderMethodValue = pair?.second
            val reminderMethodType = pair?.first

            mutableViewState.value = mutableViewState.value?.copy(
                contactMethod = contactMethodList,
                reviewAndItems = buildReviewItems(
                    proxyId,
                    patientProvidedDetails,
                    appointmentData?.copy(costEstimateItemData = viewState.value?.appointmentData?.costEstimateItemData),
                    isLocationPermissionProvided,
                    reviewAndBookUseCase.getPreferredMethod(contactMethodList),
                    contactMethodList,
                    isRescheduleFlow = isRescheduleFlow,
                    oldAppointmentData = oldAppointmentData
                ),
                reminderMethodType = reminderMethodType,
                reminderMethodValue = reminderMethodValue,
            )
        } else {
            // Only a RemoteApiException marked NO_INTERNET takes this branch; every other error
            // falls through to the rebuild below.
            if (result is DataResult.Error && result.exception is RemoteApiException && (result.exception as? RemoteApiException)?.remoteApiError == RemoteApiError.NO_INTERNET) {
                mutableViewEvents.value =
                    SingleEvent(AppointmentEvent.BackToAppointmentEvent)
            } else {
                // Unlike the success branch, the appointment data is passed as given, without the
                // cost estimate from the current state.
                mutableViewState.value = mutableViewState.value?.copy(
                    reviewAndItems = buildReviewItems(
                        proxyId,
                        patientProvidedDetails,
                        appointmentData,
                        isLocationPermissionProvided,
                        isRescheduleFlow = isRescheduleFlow,
                        oldAppointmentData = oldAppointmentData
                    ),
                    contactMethod = null
                )
            }
        }
    }

    /**
     * The review screen view carries the estimated cost share as "$" followed by the interpolated
     * liability, e.g. a liability of 20 gives "$20"; a missing liability is interpolated as the
     * text null.
     */
    private fun recordReviewScreenAnalytics(appointmentData: AppointmentData?) {
        val patientLiability = appointmentData?.costEstimateItemData?.patientLiability

        val data: MutableMap<String, String> = LinkedHashMap()
        data["page_category_primaryCategory"] = "appointments-ent"
        data["funnel_name"] = "enterprise-appt"
        data["funnel_step"] = "review and book"

        data["estCostShare"] = "$$patientLiability"
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "appointments-ent:review and book",
            data
        )
    }

    /**
     * Same payload as the review screen view, under the confirm-rescheduling funnel step and page
     * name, used by initData in reschedule flows.
     */
    private fun recordConfirmReschedulingAnalytics(appointmentData: AppointmentData?) {
        val patientLiability = appointmentData?.costEstimateItemData?.patientLiability

        val data: MutableMap<String, String> = LinkedHashMap()
        data["page_category_primaryCategory"] = "appointments-ent"
        data["funnel_name"] = "enterprise-appt"
        data["funnel_step"] = "confirm-rescheduling"

        data["estCostShare"] = "$$patientLiability"
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "appointments-ent:confirm-rescheduling",
            data
        )
    }

    /**
     * With an AEM template, "{char_count}" becomes the remaining count and "{char_total}" becomes
     * 200. For example, "{char_count} of {char_total} characters left" with 150 gives "150 of 200
     * characters left". Without a template, the text is assembled from the count, an "of"
     * resource, the total and a "characters left" resource. The title is put in front, separated
     * by a space.
     */
    private fun getDetailsTitleWithCount(
        detailsText: String?,
        charCount: Int,
        title: String?
    ): String {
        val description = if (detailsText == null) {
            val leftText = TextResource.fromStringId(R.string.of)
            val charactersLeft = TextResource.fromStringId(R.string.characters_left)
            "$charCount $leftText $MAX_CHAR_COUNT $charactersLeft"
        } else {
            detailsText.replace("{char_count}", charCount.toString())
                .replace("{char_total}", MAX_CHAR_COUNT.toString())
        }

        return "$title $description"
    }

    /**
     * The confirmation title comes from the reschedule title when rescheduling and from the normal
     * title otherwise; both are null without AEM confirmation content.
     */
    private fun getConfirmationTitle(
        aemConfirmationPage: AemConfirmationPage?,
        isRescheduleFlow: Boolean?
    ): String? {
        return if (isRescheduleFlow == true) {
            aemConfirmationPage?.rescheduleTitle
        } else {
            aemConfirmationPage?.title
        }
    }


    /**
     * Chooses the AEM confirm button text for the flow; null when the landing content is missing.
     */
    private fun getConfirmButtonTitle(isRescheduleFlow: Boolean?): String? {
        return if (isRescheduleFlow == true) {
            enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent()?.rescheduleButtonTitle
        } else {
            enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent()?.buttonTitle
        }
    }

    /**
     * Records the "time slot not available" popup view with the event key set to "1";
     * handleAppointmentConfirmed calls it when the booking comes back unconfirmed.
     */
    fun addChooseAnotherTimePopUpScreenLoadAnalytics() {
        val data: MutableMap<String, String> = LinkedHashMap()

        data["page_category_primaryCategory"] = "appointments"
        data["funnel_name"] = "enterprise-appt"

        data["event677"] = "1"
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "appointments:review&book:time slot not available",
            data
        )
    }


    /**
     * Header text for the screen, chosen the same way as the button title.
     */
    private fun getScreenTitle(isRescheduleFlow: Boolean?): String? {
        return if (isRescheduleFlow == true) {
            enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent()?.rescheduleTitle
        } else {
            enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent()?.title
        }
    }


    // Replaces the item in the current list in place, without posting a new view state.
    fun updateAdditionalDetails(details: String, count: Int) {
        (mutableViewState.value as EnterpriseBookingReviewAndBookViewState).let {
            // The list built by buildReviewItems is a MutableList, so the cast holds for it. count
            // is the remaining character count from onAddAdditionalTextChanged, not the typed
            // length.
            it.reviewAndItems?.let { items ->
                val updatedList = items as MutableList<ViewTypeItem>
                val currentAddAdditionalItemState =
                    items[getAdditionalDetailsIndex()] as EnterpriseBookingAddAdditionalDetailsFeatureItemState
                // Uses the AEM template stored in the view state, the same content
                // buildReviewItems used for the first count text.
                val detailsText = it.reviewAEMPageContent?.detailsText
                val updateAddAdditionalItemState =
                    currentAddAdditionalItemState.copy(
                        charCount = count,
                        additionalDetailsText = details,
                        additionalTextAda = getDetailsTitleWithCount(
                            detailsText,
                            count,
                            it.reviewAEMPageContent?.detailsTitle
                        )
                    )
                // The index is recomputed against the same list, so it matches the item read
                // above.
                updatedList[getAdditionalDetailsIndex()] = updateAddAdditionalItemState
                // Because the state object is not reposted, this event is what carries the new
                // text to observers.
                mutableViewEvents.value =
                    SingleEvent(AppointmentEvent.AddAdditionalComments(details))
            }
        }
    }

    /**
     * Rebuilds the list while keeping the contact list already stored. It also stores the updated
     * appointment data, so later rebuilds such as handleReviewAndBookResult keep the cost
     * estimate. No preferred method is passed, which buildReviewItems does not need for its items.
     */
    private fun refreshReviewItems(
        proxyId: String?,
        patientProvidedDetails: String?,
        updatedAppointmentData: AppointmentData?,
        isLocationPermissionProvided: Boolean,
        isRescheduleFlow: Boolean?,
        oldAppointmentData: OldAppointmentData?
    ) {
        val currentContact = viewState.value?.contactMethod
        mutableViewState.value = viewState.value?.copy(
            reviewAndItems = buildReviewItems(
                proxyId,
                patientProvidedDetails,
                updatedAppointmentData,
                isLocationPermissionProvided,
                contactMethod = currentContact,
                isRescheduleFlow = isRescheduleFlow,
                oldAppointmentData = oldAppointmentData
            ),
            appointmentData = updatedAppointmentData
        )
    }


    /**
     * Puts the AEM care number in place of "{number}" in the issue text; with no AEM error data
     * the message, title and button are all null. Loading is cleared before the error event is
     * emitted.
     */
    fun showErrorState(proxyId: String) {
        val aemErrorData = enterpriseBookingAemUseCase.getAemErrorData()
        val kpCareNumber = aemErrorData?.kpCareNumber ?: ""
        val message =
            aemErrorData?.issueText?.replace(
                "{number}",
                kpCareNumber
            )
        val title = aemErrorData?.issueLabel
        val tryAgain = aemErrorData?.tryAgain
        setProxyIdAndLoading(proxyId, false)
        mutableViewEvents.value =
            SingleEvent(
                AppointmentEvent.UpdateConfirmAppointmentApiErrorEvent(
                    errorTitleText = title,
                    errorBodyText = message,
                    positiveButton = tryAgain
                )
            )
    }

    /**
     * Checks the phone first, then the details. Only the first invalid field gets requestFocus, in
     * a copy of the list posted as a new state. When both are valid, nothing changes. The details
     * index is computed from the current view state, so list is expected to be that state's list.
     */
    fun validateAndUpdateItems(
        index: Int,
        list: List<ViewTypeItem>,
        currentViewState: EnterpriseBookingReviewAndBookViewState
    ) {
        val updatedViewItems = list.toMutableList()
        val phoneItem = list[index] as AddPhoneNumberItemState
        val additionalItem = list[getAdditionalDetailsIndex()] as EnterpriseBookingAddAdditionalDetailsFeatureItemState

        when {
            !isValidPhoneNumber(phoneItem.currentPhoneNumber) -> {
                updatedViewItems[index] = phoneItem.copy(requestFocus = true)
                mutableViewState.value = currentViewState.copy(reviewAndItems = updatedViewItems)
            }

            additionalItem.additionalDetailsText.trim().isEmpty() -> {
                updatedViewItems[getAdditionalDetailsIndex()] =
                    additionalItem.copy(requestFocus = true)
                mutableViewState.value = currentViewState.copy(reviewAndItems = updatedViewItems)
            }
        }
    }

    /**
     * A success with a non-empty finalResponse stores its first entry as the cost estimate and
     * rebuilds; a success with an empty or missing response changes nothing. A non-success result
     * or a thrown error clears the cost estimate and rebuilds, which drops the cost share card.
     * The updated data is copied from the current state, so if no appointment data is stored it is
     * null and the rebuild omits the appointment cards.
     */
    fun fetchCostEstimate(
        associatedSpecialty: String,
        visitTypeId: String,
        proxyId: String?,
        additionalText: String,
        isLocationPermissionProvided: Boolean,
        isRescheduleFlow: Boolean?,
        oldAppointmentData: OldAppointmentData?,
    ) {
        disposables.add(
            reviewAndBookUseCase.getCostEstimateApi(associatedSpecialty, visitTypeId)
                .iOSubscribeMainThreadObserve()
                .subscribe({ result ->
                    if (result is DataResult.Success) {
                        if (result.data.finalResponse?.isNotEmpty() == true) {

                            val updatedAppointmentData =
                                viewState.value?.appointmentData?.copy(
                                    costEstimateItemData = (result.data as CostCoverageResponse).finalResponse?.first()
                                )
                            refreshReviewItems(
                                proxyId,
                                additionalText,
                                updatedAppointmentData,
                                isLocationPermissionProvided,
                                isRescheduleFlow,
                                oldAppointmentData
                            )
                        }
                    } else {
                        kaiserDeviceLog.i(TAG, "error in fetching cost estimate")
                        val updatedAppointmentData =
                            viewState.value?.appointmentData?.copy(
                                costEstimateItemData = null
                            )
                        refreshReviewItems(
                            proxyId,
                            additionalText,
                            updatedAppointmentData,
                            isLocationPermissionProvided,
                            isRescheduleFlow,
                            oldAppointmentData
                        )
                    }
                }, {
                    kaiserDeviceLog.i(TAG, "throwable error in fetching cost estimate")
                    val updatedAppointmentData =
                        viewState.value?.appointmentData?.copy(
                            costEstimateItemData = null
                        )
                    refreshReviewItems(
                        proxyId,
                        additionalText,
                        updatedAppointmentData,
                        isLocationPermissionProvided,
                        isRescheduleFlow,
                        oldAppointmentData
                    )
                },
                ),
        )
    }

    /**
     * Builds the popup title as "<provider>: <date with year> - <start time>" and a separate ADA
     * version joined by " : ". The ADA version is an empty string when there is no appointment
     * data. The popup body and button come from the AEM time-booked texts.
     */
    private fun handleAppointmentConfirmed(
        response: BookAppointmentResponse,
        proxyName: String?,
        patientProvidedDetails: String?,
        appointmentData: AppointmentData?
    ) {
        val appointDataAndTime = buildString {
            append(appointmentData?.providerName)
            append(": ")
            append(
                FindDoctorUtils.getDayAndDateWithYear(
                    appointmentData?.apptDate,
                    kaiserDeviceLog
                )
            )
            append(" - ")
            append(appointmentData?.appointmentStartTime)
        }

        val adaAppointmentDetails = if (appointmentData != null) {
            "${appointmentData.providerName} : ${getAdaDayAndDateWithYear(appointmentData.apptDate)} : ${appointmentData.appointmentStartTime}"
        } else {
            ""
        }
        val aemErrorData = enterpriseBookingAemUseCase.getAemErrorData()
        val timeBooked = aemErrorData?.timeBookedText
        val timeBookedSubText = aemErrorData?.timeBookedSubText

        // Only an explicit false counts as not booked; true or null go to the confirmation branch.
        if (response.appointmentConfirmed == false) {
            analyticsManager.recordClickEvent("appointments-ent:already booked:already booked")
            addChooseAnotherTimePopUpScreenLoadAnalytics()

            mutableViewEvents.value = SingleEvent(
                AppointmentEvent.AppointmentNotConfirmed(
                    errorTitleText = appointDataAndTime,
                    errorBodyText = timeBooked,
                    positiveButton = timeBookedSubText,
                    adaTitle = adaAppointmentDetails
                )
            )
        } else {
            val details = mutableViewState.value?.reviewAndItems?.let {
                it[it.size - 2]
            }
            val currentViewState = mutableViewState.value as EnterpriseBookingReviewAndBookViewState
            val reminderModeType = currentViewState.reminderMethodType
            val reminderModeValue = currentViewState.reminderMethodValue
            // A reminder method is passed on only when both its label and value were stored by
            // handleReviewAndBookResult.
            val reminderMethod = if (reminderModeType != null && reminderModeValue != null) {
                Pair(reminderModeType, reminderModeValue)
            } else {
                null
            }
            val nextSteps = StringBuilder()
            // Each instruction loses its "<br>" tags and is followed by a newline; e.g. ["Arrive
            // early<br>", "Bring ID"] becomes "Arrive early\nBring ID\n".
            response.patientInstructions?.forEach {
                nextSteps.append(it.replace("<br>", "") + "\n")
            }
            val confidentialAppointments = currentViewState.enterPriseAemData?.confidentialAppointments
            mutableViewEvents.value = SingleEvent(
                AppointmentEvent.ConfirmAppointmentEvent(
                    appointmentData = mutableViewState.value?.appointmentData,
                    proxyName = proxyName,
                    addtionalDetails = patientProvidedDetails.orEmpty(),
                    patientInstructions = nextSteps.toString(),
                    appointmentAddress = buildString {
                        // The address is laid out as "street", newline, then "city, state zip".
                        val address =
                            response.slot?.provider?.department?.address
                        append(address?.street)
                        append("\n")
                        append(address?.city)
                        append(", ")
                        append(address?.state)
                        append(" ")
                        append(address?.zipcode)
                    },
                    zipCode = response.slot?.provider?.department?.address?.zipcode,
                    resource = reminderMethod,
                    confirmationData = AppointmentConfirmationData(
                        firstName = response.firstName,
                        lastName = response.lastName,
                        providerName = response.slot?.provider?.name,
                        associatedSpecialty = response.slot?.provider?.specialty,
                        photoUrl = response.slot?.provider?.photoUrl,
                        departmentName = response.slot?.provider?.department?.name

                    ),
                    isConfirmationFlow = currentViewState.isAppointmentConfidential,
                    confirmationAdaLabel = confidentialAppointments?.let {
                        it.attention + " " + it.confidentialAppointment + " " + it.confidentialAppointmentDescription
                    },
                    confirmationTitle = confidentialAppointments?.confidentialAppointment,
                    confirmationDesc = confidentialAppointments?.confidentialAppointmentDescription
                )
            )
        }
    }

    /**
     * Finds the first session proxy with this proxyId, or null when none matches; initData calls
     * it with an empty string when no proxyId was given.
     */
    fun getActiveLoginMember(proxyId: String): Proxy? {
        return kpSessionManager.userSession.proxyList.values.firstOrNull { it.proxyId == proxyId }
    }

    /**
     * retry(3) resubscribes the whole upstream, including the request, up to three more times
     * after a failure. On success the coordinates are stored in the shared FindDoctorCache; the
     * final error is only logged.
     */
    fun getLatLongFromPostalCode(postalCode: String, regionCode: String) {
        disposables.add(
            searchDoctorUseCase.getLatLongFromZipCode(
                postalCode,
                regionCode
            )
                .iOSubscribeMainThreadObserve()
                .retry(3)
                .subscribe(
                    {
                        findDoctorSingleton.setLatitudeAndLongitude(
                            it.latitude,
                            it.longitude
                        )
                    },
                    {
                        kaiserDeviceLog.e(
                            TAG,
                            it.localizedMessage
                        )
                    }
                )
        )
    }

    /**
     * Both values are written together so later reads of proxyId (e.g. in
     * onConfirmAppointmentClicked) stay in step with the booking that set them; nothing happens
     * when there is no view state.
     */
    private fun setProxyIdAndLoading(proxyId: String?, isLoading: Boolean) {
        mutableViewState.value =
            mutableViewState.value?.copy(loading = isLoading, proxyId = proxyId)
    }

    /**
     * Formatting characters are ignored and exactly ten digits are required, excluding the
     * all-zero sequence; e.g. "(555) 123-4567" passes and "555-1234" with seven digits fails.
     */
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        val digitsOnly = phoneNumber.filter { it.isDigit() }
        return digitsOnly.isNotEmpty() &&
                digitsOnly.length == 10 &&
                digitsOnly != "0000000000"
    }

    /**
     * The order of steps matters. Analytics are recorded first. A fresh state then replaces any
     * previous one, with AEM data reset to null and the first list built before that state is
     * assigned. AEM content and contact methods load next, then the optional cost estimate. Last,
     * the appointment data held in the use case is cleared.
     */
    fun initData(
        element: AppointmentData?,
        isLocationPermissionProvided: Boolean,
        proxyId: String?,
        additionalText: String,
        isRescheduleFlow: Boolean?,
        oldAppointmentData: OldAppointmentData?,
        showCostEstimateView: Boolean,
        isConfidentialFlow: Boolean?,
        isAppointmentConfidential: Boolean?
    ) {
        if (isRescheduleFlow == true) {
            recordConfirmReschedulingAnalytics(
                element
            )
        } else {
            recordReviewScreenAnalytics(
                element
            )
        }
        val enterpriseBookingCommon =
            enterpriseBookingAemUseCase.getDefaultEnterpriseBookingCommon()
        val defaultConfirmationPopUp =
            enterpriseBookingAemUseCase.getDefaultAemConfirmationPage()
        // Appointment data stored earlier through setAppointmentData takes precedence over
        // element; it is cleared at the end of this method, so a later call uses element unless
        // something stores data again.
        val updatedAppointmentData = reviewAndBookUseCase.getAppointmentData() ?: element
        mutableViewState.value = EnterpriseBookingReviewAndBookViewState(
            enterPriseAemData = null,
            loading = false,
            backAccessLabel = enterpriseBookingCommon?.back,
            confirmationTitleLabel = getConfirmationTitle(
                defaultConfirmationPopUp,
                isRescheduleFlow
            ),
            headerTitle = getScreenTitle(isRescheduleFlow),
            cancelLabel = enterpriseBookingCommon?.cancel,
            buttonTitle = getConfirmButtonTitle(isRescheduleFlow),
            proxyId = proxyId,
            appointmentData = updatedAppointmentData,
            reviewAEMPageContent = enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent(),
            reviewAndItems = buildReviewItems(
                proxyId,
                additionalText,
                updatedAppointmentData,
                isLocationPermissionProvided,
                isRescheduleFlow = isRescheduleFlow,
                oldAppointmentData = oldAppointmentData
            ),
            oldAppointmentData = oldAppointmentData,
            isRescheduleFlow = isRescheduleFlow,
            isConfidentialFlow = isConfidentialFlow,
            isAppointmentConfidential = isAppointmentConfidential
        )

        loadAemData()
        // With no proxyId the lookup uses an empty string, and a null member sends a null
        // relationshipId to getContactMethod.
        val activeMember = getActiveLoginMember(proxyId ?: "")
        disposables.add(
            reviewAndBookUseCase.getContactMethod(activeMember?.relationshipId)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Loading is shown when the request subscribes; doFinally clears it after
                    // success or error.
                    mutableViewState.value =
                        mutableViewState.value?.copy(loading = true)
                }
                .doFinally {
                    clearLoadingState()
                }
                .subscribe(
                    { dataResult ->
                        handleReviewAndBookResult(
                            dataResult,
                            proxyId,
                            additionalText,
                            updatedAppointmentData,
                            isLocationPermissionProvided,
                            isRescheduleFlow,
                            oldAppointmentData
                        )
                    },
                    {
                        kaiserDeviceLog.e(
                            TAG,
                            it.message
                        )
                    }
                )
        )
        val activeMember1 = proxyId?.let { getActiveLoginMember(it) }
        val relationshipId = activeMember1?.relationshipId
        // The cost estimate request runs only when the AEM flag, the member feature flag and
        // showCostEstimateView all hold, and FindDoctorUtils.mapRelId is false for the proxy.
        // Because && short-circuits, findProxyByRelationshipId runs only after the first three
        // pass, and then a proxy with that relationshipId must exist.
        if (isCostEstimateEnabled() && reviewAndBookUseCase.isCostAndEstimateFeatureFlagEnabled(
                relationshipId
            ) && showCostEstimateView && !FindDoctorUtils.mapRelId(
                findProxyByRelationshipId(relationshipId),
                relationshipId
            )
        ) {
            // Both the specialty and the visit type must be present, or no request is made.
            updatedAppointmentData?.associatedSpecialty?.let {
                updatedAppointmentData.visitTypeId?.let { it1 ->
                    fetchCostEstimate(
                        it,
                        it1,
                        proxyId,
                        additionalText,
                        isLocationPermissionProvided,
                        isRescheduleFlow,
                        oldAppointmentData
                    )
                }
            }
        }
        // Clears the use case's stored appointment data after this screen has copied it into its
        // own state.
        setAppointmentData(null)
    }

    /**
     * The request carries the details with the phone number appended, while
     * handleAppointmentConfirmed gets the details as typed. Loading and proxyId are set on
     * subscribe and cleared in doFinally. Error results go through setErrorEvent, and any other
     * non-success result or a thrown error shows the generic error state.
     */
    fun bookAppointment(
        proxyId: String,
        proxyName: String?,
        appointmentData: AppointmentData?,
        patientProvidedDetails: String?,
        patientProvidedDetailsWithPhoneNo: String,
        oldAptRequestData: OldAppointmentRequestData?,
        isAppointmentConfidential: Boolean
    ) {
        val activeMember = getActiveLoginMember(proxyId)
        disposables.add(
            reviewAndBookUseCase.confirmAppointment(
                activeMember?.relationshipId,
                appointmentData,
                patientProvidedDetailsWithPhoneNo,
                oldAptRequestData,
                isAppointmentConfidential
            )
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    setProxyIdAndLoading(proxyId, true)
                }
                .doFinally {
                    setProxyIdAndLoading(proxyId, false)
                }
                .subscribe(
                    { dataResult ->
                        if (dataResult is DataResult.Success) {
                            handleAppointmentConfirmed(
                                dataResult.data,
                                proxyName,
                                patientProvidedDetails,
                                appointmentData
                            )
                        } else if (dataResult is DataResult.Error) {
                            setErrorEvent(dataResult.exception, proxyId)
                        } else {
                            showErrorState(proxyId)
                        }
                    },
                    {
                        showErrorState(proxyId)
                    }
                )
        )
    }


    /**
     * The remaining count is the limit minus the typed length, e.g. 50 characters give 150; it
     * goes negative if the text exceeds 200.
     */
    fun onAddAdditionalTextChanged(text: CharSequence) {
        val currentCharCount = text.length
        val remainingCharCount = MAX_CHAR_COUNT - currentCharCount
        updateAdditionalDetails(
            text.toString(),
            remainingCharCount
        )
    }

    /**
     * Records the cancel tap, then emits the AEM cancel popup content for the view to show.
     */
    fun onCancelCta() {
        analyticsManager.recordClickEvent("appointments-ent:review and book:cancel")
        val cancelPopup = enterpriseBookingAemUseCase.getCancelPopup()
        mutableViewEvents.value =
            SingleEvent(
                AppointmentEvent.CancelAppointmentEvent(
                    cancelPopup
                )
            )
    }

    /**
     * Records the choose-another-time tap as a screen view with link name and tap count.
     */
    fun onChooseAnotherTimeClickAnalytics() {
        val data: MutableMap<String, String> = LinkedHashMap()
        data["linkInfo_name"] = "appointments:review&book:choose another time"
        data["linkInfo_tap"] = "1"
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "appointments:review&book:choose another time",
            data
        )
    }

    /**
     * Validation runs in this order: an invalid phone stops with RequiredTextBoxErrorEvent, then
     * blank details record a click and stop with the same event type. Both use the generic AEM
     * error data and the AEM OK label. When both pass, booking proceeds with the stored proxy,
     * appointment and old appointment data.
     */
    fun onConfirmAppointmentClicked() {
        analyticsManager.recordClickEvent("appointments-ent:review and book:confirm")
        val updatedAddAdditionalItemState =
            (mutableViewState.value as EnterpriseBookingReviewAndBookViewState)
        updatedAddAdditionalItemState.reviewAndItems?.let { items ->
            val item = items[getAdditionalDetailsIndex()] as EnterpriseBookingAddAdditionalDetailsFeatureItemState
            var changePhoneNo = ""
            getAddPhoneNumberIndex()?.let {
                val phoneNumberItem = (items[it] as AddPhoneNumberItemState)
                if (!isValidPhoneNumber(phoneNumberItem.currentPhoneNumber)) {
                    val enterpriseBookingCommon =
                        enterpriseBookingAemUseCase.getDefaultEnterpriseBookingCommon()
                    val leftText = enterpriseBookingCommon?.ok
                    mutableViewEvents.value =
                        SingleEvent(
                            AppointmentEvent.RequiredTextBoxErrorEvent(
                                getAemErrorData(),
                                leftText
                            )
                        )
                    return
                }
                // Only the digits are kept for the booking request, e.g. "(555) 123-4567" becomes
                // "5551234567".
                changePhoneNo =
                    phoneNumberItem.currentPhoneNumber.filter { it.isDigit() }
            }

            if (item.additionalDetailsText.trim().isEmpty()) {
                analyticsManager.recordClickEvent("appointments-ent:provide additional details:provide additional details")
                val enterpriseBookingCommon =
                    enterpriseBookingAemUseCase.getDefaultEnterpriseBookingCommon()
                val leftText = enterpriseBookingCommon?.ok
                mutableViewEvents.value =
                    SingleEvent(
                        AppointmentEvent.RequiredTextBoxErrorEvent(
                            getAemErrorData(),
                            leftText
                        )
                    )
                return
            }
            val proxyName =
                updatedAddAdditionalItemState.proxyId?.let {
                    getActiveLoginMember(it)?.name
                }
            // proxyId becomes an empty string when the state has none, and bookAppointment then
            // finds no member.
            val proxyId = updatedAddAdditionalItemState.proxyId ?: ""
            val appointmentData = updatedAddAdditionalItemState.appointmentData

            val patientProvidedDetails = item.additionalDetailsText
            // The phone digits are appended after a space, e.g. "Need a checkup" and "5551234567"
            // become "Need a checkup 5551234567"; without digits the details are sent unchanged.
            val patientProvidedDetailsWithPhoneNo = if (changePhoneNo.isNotKpBlank()) {
                "$patientProvidedDetails $changePhoneNo"
            } else {
                patientProvidedDetails
            }
            // Old appointment request data exists only when the state holds an old appointment, as
            // in reschedule flows.
            val aptRequestData = updatedAddAdditionalItemState.oldAppointmentData?.let {
                it.getOldAppointmentDetailsData()
            }
            bookAppointment(
                proxyId,
                proxyName,
                appointmentData,
                item.additionalDetailsText,
                patientProvidedDetailsWithPhoneNo,
                aptRequestData,
                updatedAddAdditionalItemState.isAppointmentConfidential
                    ?: false
            )
        }
    }

    /**
     * Records the "no" choice on the edit appointment modal.
     */
    fun onEditModelNegativeButtonAnalytics() {
        analyticsManager.recordClickEvent("appointments-ent:edit appointment modal:edit details - no")
    }

    /**
     * Records the "yes" choice on the edit appointment modal.
     */
    fun onEditModelPositiveButtonAnalytics() {
        analyticsManager.recordClickEvent("appointments-ent:edit appointment modal:edit details - yes")
    }

    /**
     * The modal screen view is recorded before the event that opens it.
     */
    fun onTapOfEditAppointment() {
        recordEditAppointmentModalAnalytics()
        mutableViewEvents.value =
            SingleEvent(
                AppointmentEvent.EditAppointmentEvent(
                    getEditPopup()
                )
            )
    }

    /**
     * Emits the reset event and changes no state.
     */
    fun onTapOfFindDistance() {
        mutableViewEvents.value = SingleEvent(AppointmentEvent.ResetAppointmentEvent)
    }

    /**
     * Navigation is emitted first, then the tap is recorded with the cost share as "$" plus the
     * liability.
     */
    fun onTapOfViewDeductibleDetail(costEstimateItemResponse: CostEstimateItemResponse) {
        mutableViewEvents.value =
            SingleEvent(AppointmentEvent.NavigateToDeductibleDetailScreen(costEstimateItemResponse))
        val data: MutableMap<String, String> = LinkedHashMap()
        data["linkInfo_name"] =
            "appointments-ent:review and book:view your deductible"
        data["linkInfo_tap"] = "1"
        data["estCostShare"] =
            "$" + costEstimateItemResponse.patientLiability
        analyticsManager.recordEvent("appointments-ent:review and book:view your deductible", data)
    }

    /**
     * Accepts a null response; the navigation event carries it as is, and the cost share text then
     * ends in null.
     */
    fun onTapOfViewDisclaimerDetail(costEstimateItemResponse: CostEstimateItemResponse?) {
        mutableViewEvents.value =
            SingleEvent(AppointmentEvent.NavigateToDisclaimerScreen(costEstimateItemResponse))
        val data: MutableMap<String, String> = LinkedHashMap()
        data["linkInfo_name"] =
            "appointments-ent:review and book:view disclaimer"
        data["linkInfo_tap"] = "1"
        data["estCostShare"] =
            "$" + costEstimateItemResponse?.patientLiability
        analyticsManager.recordEvent("appointments-ent:review and book:view disclaimer", data)
    }

    /**
     * Forwards the raw field text; updateAddPhoneNumber decides whether to reformat it.
     */
    fun onUpdatePhoneNumber(text: CharSequence) {
        updateAddPhoneNumber(text.toString())
    }

    /**
     * Re-runs validation on the current list so the first invalid field, phone before details,
     * gets focus.
     */
    fun onclickDialog() {
        val updatedAddAdditionalItemState =
            (mutableViewState.value as EnterpriseBookingReviewAndBookViewState)
        updatedAddAdditionalItemState.reviewAndItems?.let { items ->
            getAddPhoneNumberIndex()?.let {
                validateAndUpdateItems(
                    it,
                    items,
                    updatedAddAdditionalItemState
                )
            }
        }
    }

    /**
     * Stores the data in the use case, where the next initData reads it through getAppointmentData
     * before falling back to its own argument.
     */
    fun setAppointmentData(appointmentData: AppointmentData?) {
        reviewAndBookUseCase.setAppointmentData(appointmentData)
    }

    /**
     * Every AppointmentDetailsItemState gets the location and has isLocationPermissionProvided set
     * to true, and the new list is posted as a new state. The UpdateLocationEvent carries the
     * state object read before that copy.
     */
    fun setCurrentLocation(location: Location) {
        val currentViewState = mutableViewState.value as EnterpriseBookingReviewAndBookViewState
        val updatedReviewAndItems =
            currentViewState.reviewAndItems
                ?.map { item ->
                    if (item is AppointmentDetailsItemState) {
                        item.copy(
                            location = location,
                            isLocationPermissionProvided = true
                        )
                    } else {
                        item
                    }
                }

        mutableViewState.value =
            currentViewState.copy(reviewAndItems = updatedReviewAndItems)
        mutableViewEvents.value =
            SingleEvent(AppointmentEvent.UpdateLocationEvent(currentViewState))
    }

    /**
     * A NO_INTERNET RemoteApiException clears loading and sends the user back; every other
     * exception, or null, shows the generic error state, which also clears loading.
     */
    fun setErrorEvent(exception: Throwable?, proxyId: String) {
        if (exception != null && exception is RemoteApiException && (exception as? RemoteApiException)?.remoteApiError == RemoteApiError.NO_INTERNET) {
            setProxyIdAndLoading(proxyId, false)
            mutableViewEvents.value =
                SingleEvent(AppointmentEvent.BackToAppointmentEvent)
        } else {
            showErrorState(proxyId)
        }
    }

    /**
     * Copies the items and flips showMoreEstimateDetailsView on the first cost share card to the
     * opposite of currentState, e.g. true gives false. Without a cost share card an empty list is
     * returned, so callers need a list that contains one.
     */
    private fun toggleCostEstimateItem(
        items: List<ViewTypeItem>?,
        currentState: Boolean
    ): List<ViewTypeItem> {
        val updatedReviewAndItems = mutableListOf<ViewTypeItem>()

        items?.let {
            updatedReviewAndItems.addAll(it)
        }

        updatedReviewAndItems.forEachIndexed { index, reviewAndBookItemState ->
            if (reviewAndBookItemState is EnterpriseBookingCostShareItemState) {
                val updatedItem = reviewAndBookItemState.copy(
                    showMoreEstimateDetailsView = !currentState
                )
                updatedReviewAndItems[index] = updatedItem
                return updatedReviewAndItems
            }
        }

        return emptyList()
    }

    /**
     * Posts whatever toggleCostEstimateItem returns as the new list; nothing is posted into a
     * missing view state.
     */
    fun toggleStateOnClickOfCostEstimateDetail(
        updatedReviewAndItems: List<ViewTypeItem>,
        isExpanded: Boolean
    ) {
        val updatedList = toggleCostEstimateItem(
            updatedReviewAndItems,
            isExpanded
        )
        val updatedViewState = viewState.value?.copy(reviewAndItems = updatedList)
        mutableViewState.value = updatedViewState
    }

    /**
     * An empty flag returns false before the comparison; only an exact match with the
     * cost-estimation experience value returns true.
     */
    fun isCostEstimateEnabled(): Boolean {
        val flag =
            enterpriseBookingAemUseCase.enterPriseBookingAbodeFlagExperience
        return if (flag.isNotEmpty()) {
            flag == AbodeWithCostEstimation
        } else {
            false
        }
    }

    /**
     * Screen view for the edit appointment modal, sent by onTapOfEditAppointment before the modal
     * event.
     */
    private fun recordEditAppointmentModalAnalytics() {
        val data: MutableMap<String, String> = LinkedHashMap()
        data["page_category_primaryCategory"] = "appointments-ent"
        data["funnel_name"] = "enterprise-appt"
        data["funnel_step"] = "edit appointment modal"
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "appointments-ent:edit appointment modal",
            data
        )
    }

    /**
     * Chooses a pattern by length, checking in order: 7 to 10, then 6, then 3, then longer than 3.
     * The last branch is therefore reached only for lengths 4 and 5. Lengths 0 to 2 and over 10
     * are returned unchanged; updateAddPhoneNumber passes at most ten digits.
     */
    fun formatPhoneNumberDigits(number: String): String {
        var updateNumber = number

        when {
            updateNumber.length in 7..10 -> {
                updateNumber = PhoneNumberRegex
                    .REGEX_PATTERN_ABOVE_SIX
                    .regex
                    .replace(
                        updateNumber,
                        PhoneNumberRegexReplacement
                            .REGEX_PATTERN_ABOVE_SIX_REPLACEMENT
                            .regex
                    )
            }

            updateNumber.length == 6 -> {
                updateNumber = PhoneNumberRegex
                    .REGEX_PATTERN_EQE_SIX
                    .regex
                    .replace(
                        updateNumber,
                        PhoneNumberRegexReplacement
                            .REGEX_PATTERN_EQE_SIX_REPLACEMENT
                            .regex
                    )
            }

            updateNumber.length == 3 -> {
                updateNumber = PhoneNumberRegex
                    .REGEX_PATTERN_EQE_THREE
                    .regex
                    .replace(
                        updateNumber,
                        PhoneNumberRegexReplacement
                            .REGEX_PATTERN_EQE_THREE_REPLACEMENT
                            .regex
                    )
            }

            updateNumber.length > 3 -> {
                updateNumber = PhoneNumberRegex
                    .REGEX_PATTERN_ABOVE_THREE
                    .regex
                    .replace(
                        updateNumber,
                        PhoneNumberRegexReplacement
                            .REGEX_PATTERN_ABOVE_THREE_REPLACEMENT
                            .regex
                    )
            }
        }

        return updateNumber
    }

    // Replaces the item in the current list in place.
    fun updateAddPhoneNumber(phone: String) {
        // When the text grows, only its digits, capped at ten, are reformatted and an
        // UpdatePhoneNumberData event with the item index is emitted, since the state is not
        // reposted. For example, typing a seventh digit reformats seven digits with the 7-to-10
        // pattern. Equal or shorter text is stored exactly as entered, so formatting is applied
        // only as the text grows.
        val phoneNumberIndex = getAddPhoneNumberIndex()

        // The cast runs before the index check, so a list must already exist when this is called.
        val reviewAndItems =
            viewState.value?.reviewAndItems as MutableList<ViewTypeItem>

        if (phoneNumberIndex == null) return

        val currentItem = reviewAndItems[phoneNumberIndex] as AddPhoneNumberItemState
        val currentText = currentItem.currentPhoneNumber
        val oldLength = currentText.length
        val newLength = phone.length
        val phoneDigitsOnly = phone.filter { it.isDigit() }.take(10)
        when {
            newLength > oldLength -> {
                val formatted = formatPhoneNumberDigits(phoneDigitsOnly)
                reviewAndItems.set(
                    phoneNumberIndex,
                    currentItem.copy(currentPhoneNumber = formatted)
                )

                mutableViewEvents.value = SingleEvent(
                    AppointmentEvent.UpdatePhoneNumberData(phoneNumberIndex)
                )
            }

            // Equal-length and shorter input are handled the same way: the raw text is stored and
            // no event is emitted.
            newLength == oldLength -> {
                reviewAndItems.set(
                    phoneNumberIndex,
                    currentItem.copy(currentPhoneNumber = phone)
                )
            }

            else -> {
                reviewAndItems.set(
                    phoneNumberIndex,
                    currentItem.copy(currentPhoneNumber = phone)
                )
            }
        }
    }

    /**
     * Used by doFinally of the contact request; it only changes loading and leaves the rest of the
     * state as it is.
     */
    private fun clearLoadingState() {
        val currentState = mutableViewState.value
        mutableViewState.value = currentState?.copy(loading = false)
    }
}
