/*
 * Drives a reply-to-message screen: it loads draft details for the reply, picks which message-type
 * event the screen receives, records analytics link taps and works out an out-of-office banner for
 * the sender. All screen state sits in mutableViewState, seeded once in init and changed only
 * through copy. Each load sets isLoading on subscribe and clears it on every outcome it handles.
 * For the banner, recipients come from the message store by relId or from the server; the sender
 * is matched by recipientID, updateOutOfOfficeDate sets the out-of-office flag, and only then does
 * updateOutOfOfficeDisclaimer apply the text, which it does only while that flag is true.
 */
package org.kp.m.messages.replymessage.viewmodel

import androidx.annotation.VisibleForTesting
import java.util.Date
import java.util.HashMap
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.Message
import org.kp.m.commons.util.DateFormatters
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.CodeOfConduct
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dataprovider.data.persistence.MessageConfig
import org.kp.m.domain.isNotKpBlank
import org.kp.app.messages.MessageDraftRules
import org.kp.app.messages.MessageStore
import org.kp.m.messages.data.model.RecipientDetails
import org.kp.m.messages.data.persistence.MessageDisclaimerStore
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DraftDetailsReplyData
import org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse
import org.kp.m.messages.replymessage.usecase.ReplyMessageUseCase
import org.kp.m.messages.usecase.MessagesUseCase
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Emits one-shot SingleEvent values for navigation and type choices; collaborators are injected,
 * and the message store and session manager are read on each call rather than copied.
 */
class ReplyMessageViewModel(
    val replyMessageUseCase: ReplyMessageUseCase,
    val messagesSettingsSharedPreference: MessageDisclaimerStore,
    val messagesSingleton: MessageStore,
    val kpSessionManager: SessionManager,
    val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    val logger: KaiserDeviceLog,
    private val messagesUseCase: MessagesUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val messageDraftUseCase: DraftMessageUseCase
) : BaseViewModel2<ReplyMessageViewState, ReplyMessageViewEvent>() {

    init {
        // The state must be non-null before any handler runs, because every later update uses
        // value?.copy, which would leave a null state null. The region is read once here and kept
        // by every later copy.
        mutableViewState.value = ReplyMessageViewState(
            isLoading = false,
            isDoctorOutOfOffice = false,
            outOfOfficeDate = null,
            loggedInUserRegion = replyMessageUseCase.fetchLoggedInUserRegion()
        )
    }

    /**
     * Ids are turned into strings for the draft use case. The result is handled on the main
     * thread, so state writes below never race each other.
     */
    fun fetchMessageDetails(messageId: Int, relationshipId: String, parentMessageId: Int, systemId: String, isDraft: Boolean) {
        disposables.add(
            messageDraftUseCase.getDraftDetailsForReply(messageId.toString(), relationshipId, (parentMessageId).toString(), systemId, isDraft).iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
                }
                .subscribe({ result -> handleDraftDetailsResult(result, parentMessageId.toString(), relationshipId, messageId.toString()) }, { handleMessageDetailsError() })
        )
    }

    /**
     * Shared by stream errors and by DataResult errors other than NO_INTERNET; it logs and stops
     * the spinner but keeps any message already shown.
     */
    private fun handleMessageDetailsError() {
        logger.e(TAG, "Message Details Error")
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
    }

    /**
     * On success both the message and its draft response replace what the state held; any other
     * result kind is ignored.
     */
    private fun handleDraftDetailsResult(result: DataResult<DraftDetailsReplyData>, parentMessageId: String, relationshipId: String, messageId: String) {
        when (result) {
            is DataResult.Success -> {
                mutableViewState.value = mutableViewState.value?.copy(isLoading = false, message = result.data.message, draftResponse = result.data.draftResponse)
            }

            is DataResult.Error -> {
                // NO_INTERNET only clears isLoading. Other errors also log and clear it.
                when ((result.exception as RemoteApiException).remoteApiError) {
                    RemoteApiError.NO_INTERNET -> mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                    else -> handleMessageDetailsError()
                }
            }
            else -> {}
        }
    }

    /**
     * The draft-on-reply rule alone decides here: enabled gives FeedbackMessageType, otherwise
     * OtherMessageType.
     */
    fun setActionBar() {
        mutableViewEvents.value = if (isCurrentRegionDraftEnabled()) {
            SingleEvent(ReplyMessageViewEvent.FeedbackMessageType)
        } else {
            SingleEvent(ReplyMessageViewEvent.OtherMessageType)
        }
    }

    /**
     * The draft rule wins over the attachment flag. With draft disabled and isAttachmentEnabled
     * true the event is SupportMessageType; with both false it is OtherMessageType.
     */
    fun updateAttachmentEnabledStatus(isAttachmentEnabled: Boolean) {
        mutableViewEvents.value = if (isCurrentRegionDraftEnabled()) {
            SingleEvent(ReplyMessageViewEvent.FeedbackMessageType)
        } else if (isAttachmentEnabled)
            SingleEvent(ReplyMessageViewEvent.SupportMessageType)
        else
            SingleEvent(ReplyMessageViewEvent.OtherMessageType)
    }

    /**
     * Evaluated on every call against the current session region and message config, so a changed
     * region or config takes effect at once.
     */
    private fun isCurrentRegionDraftEnabled() =
        MessageDraftRules.isCurrentRegionEnabledForDraftOnReply(
            kpSessionManager.loggedInUserRegion,
            messagesUseCase.messageConfig
        )

    /**
     * Ignored unless the out-of-office flag is already true, which is why updateOutOfOfficeDate
     * must run first; a null disclaimer clears the banner text.
     */
    fun updateOutOfOfficeDisclaimer(disclaimer: String?) {
        if (viewState.value?.isDoctorOutOfOffice == true) {
            mutableViewState.value = viewState.value?.copy(outOfOfficeBannerText = disclaimer)
        }
    }

    /**
     * An empty date (no matching recipient or no end date) fails isNotKpBlank and marks the sender
     * as not out of office; both branches also stop the spinner.
     */
    private fun updateOutOfOfficeDate(date: String?) {
        if (date.isNotKpBlank()) {
            mutableViewState.value = viewState.value?.copy(isLoading = false, isDoctorOutOfOffice = true, outOfOfficeDate = date)
        } else {
            mutableViewState.value = viewState.value?.copy(isLoading = false, isDoctorOutOfOffice = false, outOfOfficeDate = date)
        }
    }

    fun messageType(
        @Suppress(
            "UNUSED_PARAMETER"
        ) message: Message
    ) {
        // The message argument is ignored; the event carries the code-of-conduct content read at
        // this moment.
        mutableViewEvents.value = SingleEvent(ReplyMessageViewEvent.MessageType(memberPolicyAemData))
    }

    fun isLoggedInUserFromScalRegion(): Boolean {
        // The match ignores case, so "sca" and "SCA" both return true.
        return kpSessionManager.loggedInUserRegion.kpRegionCode.equals(REGION_SCA, true)
    }

    fun onDraftDeleteButtonClicked() {
        mutableViewEvents.value = SingleEvent(ReplyMessageViewEvent.BillingMessageType)
    }

    fun onReplyFromPrivacyImageClicked() {
        mutableViewEvents.value = SingleEvent(ReplyMessageViewEvent.AppointmentMessageType)
    }

    fun onAttachTextViewClicked() {
        mutableViewEvents.value = SingleEvent(ReplyMessageViewEvent.GeneralMessageType)
    }

    fun onSaveMessageButtonClicked() {
        trackLinkEvent(SAVE_MESSAGE_LINK_NAME)
    }

    fun onSendButtonClicked() {
        mutableViewEvents.value = SingleEvent(ReplyMessageViewEvent.PrescriptionMessageType)
    }

    fun onDeleteMessageButtonClicked() {
        trackLinkEvent(DELETE_MESSAGE_LINK_NAME)
    }

    /**
     * Builds a two-entry map with the link name and a tap count of "1", and records it under the
     * same link name.
     */
    private fun trackLinkEvent(linkName: String) {
        val messageTrackData = HashMap<String, String>()
        messageTrackData[ANALYTICS_EVENT_LINK_NAME] = linkName
        messageTrackData[ANALYTICS_EVENT_LINK_TAP] = "1"
        analyticsManager.recordEvent(linkName, messageTrackData)
    }

    // Use the recipients saved in the store for this relId; if they are absent,
    // fetch them from the server and update the out-of-office disclaimer from there
    fun handleWhenDoctorOutOfOffice(
        outOfOfficeDisclaimerText: String,
        message: Message
    ) {
        // Store entries are keyed by the message's relId; a cached entry is used with no network
        // call and no loading state.
        val recipientsWrapper = messagesSingleton.epicBFFRecipients[message.relId]
        if (recipientsWrapper != null) {
            val recipientsList = recipientsWrapper.recipientsResult.recipients
            updateOutOfOfficeDisclaimer(buildRecipientsDisclaimer(recipientsList, message.fromAddress, outOfOfficeDisclaimerText))
        } else {
            // With no cached entry the recipients are fetched, and the banner is set
            // asynchronously when the call succeeds.
            getAllRecipients(message.relId, message, outOfOfficeDisclaimerText)
        }
    }

    @VisibleForTesting
    fun getOutOfOfficeInlineDisclaimerText(
        defaultOutOfOfficeInlineText: String,
        oooDate: String
    ): String {
        // The store gets both the formatted fallback text and the date and returns the header to
        // show.
        return messagesSettingsSharedPreference.getOutOfOfficeDisclaimerInlineHeader(defaultOutOfOfficeInlineText, oooDate)
    }

    // Takes the sender's out-of-office end date and fills it into the disclaimer text
    private fun buildRecipientsDisclaimer(recipientsList: List<RecipientDetails>?, fromAddress: String, outOfOfficeDisclaimerText: String): String {
        // Stays empty when the list is null or no recipient matches; if several match, the last
        // one wins.
        var outOfOfficeEndDate = ""
        recipientsList?.forEach { recipientDetails ->
            if (recipientDetails.recipientID == fromAddress) {
                outOfOfficeEndDate = getFormattedDateString(recipientDetails.outOfContactEndDate)
            }
        }
        // Sets the flag before the caller passes the returned text to updateOutOfOfficeDisclaimer,
        // so the banner only shows when a date was found.
        updateOutOfOfficeDate(outOfOfficeEndDate)
        // The date fills the format placeholder; with "Out until %s" and no match the result is
        // "Out until ", and that is still returned though the flag is now false.
        val recipientAndDateForOOOInlineDisclaimerText = String.format(outOfOfficeDisclaimerText, outOfOfficeEndDate)
        return getOutOfOfficeInlineDisclaimerText(recipientAndDateForOOOInlineDisclaimerText, outOfOfficeEndDate)
    }

    @VisibleForTesting
    fun getAllRecipients(relId: String, message: Message, outOfOfficeDisclaimerText: String) {
        // Errors thrown by the stream are logged. Errors and non-success results both clear
        // loading and the out-of-office flag.
        disposables.add(
            replyMessageUseCase.getAllRecipients(relId)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // The spinner starts on subscription; each branch below clears it.
                    mutableViewState.value = viewState.value?.copy(isLoading = true)
                }
                .subscribe({ result ->
                    when (result) {
                        is DataResult.Success -> {
                            handleDraftRecipientsResponse(result, message, outOfOfficeDisclaimerText)
                        }
                        else -> {
                            // A non-success result hides the out-of-office state but leaves
                            // earlier banner text in place.
                            mutableViewState.value = viewState.value?.copy(isLoading = false, isDoctorOutOfOffice = false)
                        }
                    }.exhaustive
                }, { error ->
                    logger.e(TAG, error.message)
                    // A thrown stream error is logged and handled like a failed result.
                    mutableViewState.value = viewState.value?.copy(isLoading = false, isDoctorOutOfOffice = false)
                }
                )
        )
    }

    private fun handleDraftRecipientsResponse(result: DataResult.Success<MessageRecipientsResponse>, message: Message, outOfOfficeDisclaimerText: String) {
        val messageRecipientsResponse = result.data
        updateOutOfOfficeDisclaimer(buildRecipientDisclaimer(messageRecipientsResponse, message.fromAddress, outOfOfficeDisclaimerText))
    }

    // Takes the sender's raw out-of-office end date, formats it and fills it into the disclaimer text
    private fun buildRecipientDisclaimer(
        messageRecipientsResponse: MessageRecipientsResponse,
        recipientId: String,
        outOfOfficeDisclaimerText: String
    ): String {
        // Here the end date is raw server text, not a Date, so it is parsed before formatting.
        var outOfOfficeEndDate = ""

        val messageRecipientsList = messageRecipientsResponse.messageRecipientsList
        messageRecipientsList?.forEach { recipient ->
            if (recipient.recipientID == recipientId) {
                // A null end date becomes empty, which later yields no date and clears the flag.
                outOfOfficeEndDate = recipient.outOfContactEndDate ?: ""
            }
        }

        // Parse then format gives the display date; the same pair is repeated for the text and the
        // header, so all three uses carry one string. Blank input gives "" throughout.
        updateOutOfOfficeDate(getFormattedDateString(parseOutOfOfficeDate(outOfOfficeEndDate)))
        val recipientAndDateForOOOInlineDisclaimerText =
            String.format(
                outOfOfficeDisclaimerText,
                getFormattedDateString(parseOutOfOfficeDate(outOfOfficeEndDate))
            )
        return getOutOfOfficeInlineDisclaimerText(recipientAndDateForOOOInlineDisclaimerText, getFormattedDateString(parseOutOfOfficeDate(outOfOfficeEndDate)))
    }

    private fun parseOutOfOfficeDate(outOfOfficeEndDate: String): Date? {
        // Blank input returns null without calling the parser.
        return if (outOfOfficeEndDate.isNotKpBlank()) {
            DateFormatters.getOutOfOfficeFormatter().get().parse(outOfOfficeEndDate)
        } else null
    }

    @VisibleForTesting
    fun getFormattedDateString(date: Date?): String {
        // A null date, or a null formatter, gives an empty string rather than failing.
        return date?.let { DateFormatters.getMmmmDayYearFormatter()?.get()?.format(it) } ?: ""
    }

    val memberPolicyAemData: CodeOfConduct
        get() = localAemContentPreferenceRepo.getContentFromSharedPreferences().codeOfConduct ?: CodeOfConduct("", "", "", "")

    val messageConfig: MessageConfig
        get() = messagesUseCase.messageConfig

    /**
     * Same map shape as trackLinkEvent.
     */
    private fun trackDiscardLinkEvent(linkName: String) {
        val messageTrackData = HashMap<String, String>()
        messageTrackData[ANALYTICS_EVENT_LINK_NAME] = linkName
        messageTrackData[ANALYTICS_EVENT_LINK_TAP] = "1"
        analyticsManager.recordEvent(linkName, messageTrackData)
    }

    fun onDeleteMessageCancel() {
        // Cancelling the delete dialog records the discard-modal link.
        trackDiscardLinkEvent(DISCARD_MESSAGE_LINK_NAME)
    }

    /**
     * TAG labels log lines; the rest are analytics map keys and link names passed to recordEvent.
     */
    companion object {
        private val TAG = "Messages:ReplyMessageViewModel"
        private val REGION_SCA = "SCA"
        private val ANALYTICS_EVENT_LINK_NAME = "linkInfo_name"
        private val ANALYTICS_EVENT_LINK_TAP = "linkInfo_tap"
        private val DELETE_MESSAGE_LINK_NAME = "message center:reply to provider:delete message"
        private val DISCARD_MESSAGE_LINK_NAME =
            "message center:reply to provider:discard message modal:dont discard-save as draft"
        private val SAVE_MESSAGE_LINK_NAME = "message center:reply to provider:save message"
    }
}
