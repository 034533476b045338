/*
 * Drives the compose screen for new messages, replies and drafts. It keeps one
 * CreateMessageViewState in mutableViewState, replaces it with copy() on each input or result, and
 * posts one-shot SingleEvent commands for the screen, plus a separate activity-to-fragment stream.
 * initialize loads categories and region flags, and only then fetches a saved draft and its
 * attachments back into the state. Draft save and update, attachment upload and delete, draft
 * delete and send run as Rx Singles through iOSubscribeMainThreadObserve and are added to
 * disposables. The stored messageId is the shared key: it decides whether a save creates or
 * updates a draft, and whether a send must also delete the draft.
 */
package org.kp.m.messages.createmessage.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import java.util.Collections
import java.util.Locale
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.Message
import org.kp.m.commons.util.BitmapUtils
import org.kp.m.commons.util.StringUtil2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.FeatureOverrides
import org.kp.m.core.access.FeatureToggle
import org.kp.mobile.core.aem.CodeOfConduct
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dataprovider.data.persistence.MessageConfig
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.dynatrace.TraceManager
import org.kp.app.messages.IMessageConstant
import org.kp.app.messages.MessageDraftRules
import org.kp.app.messages.MessageStore
import org.kp.app.messages.MessageTextUtils
import org.kp.app.messages.MessageTileType
import org.kp.app.messages.MessagesModule
import org.kp.app.messages.SystemType
import org.kp.m.messages.categories.repository.remote.responsemodel.Category2
import org.kp.m.messages.composeepicmessage.repository.local.LocalAttachment
import org.kp.m.messages.composeepicmessage.usecase.ComposeEpicAttachmentUseCase
import org.kp.m.messages.createmessage.usecase.CreateMessageUseCase
import org.kp.m.messages.createmessage.viewmodel.itemstates.RecipientAndSubjectViewState
import org.kp.m.messages.data.model.AttachmentDataItemState
import org.kp.m.messages.data.model.MessageDelegate
import org.kp.m.messages.data.persistence.MessageDisclaimerStore
import org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipient
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse
import org.kp.mobile.messages.repository.remote.requestmodels.AdditionalInfo
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage
import org.kp.mobile.messages.repository.remote.requestmodels.FromItem
import org.kp.mobile.messages.repository.remote.requestmodels.ToItem
import org.kp.mobile.messages.repository.remote.requestmodels.ViewersItem
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse
import org.kp.m.messages.usecase.MessagesUseCase
import org.kp.m.messages.utils.calculateAttachmentSize
import org.kp.m.messages.utils.getCategoryGroupOfSelectedRecipient
import org.kp.m.messages.utils.buildEpicFromItemM
import org.kp.m.messages.utils.buildEpicToItem
import org.kp.m.messages.utils.buildEpicToItemForReply
import org.kp.m.messages.utils.buildKanaFromItem
import org.kp.m.messages.utils.buildKanaToItem
import org.kp.m.messages.utils.getAttachmentDataItem
import org.kp.m.messages.utils.getMessageAttachment
import org.kp.m.messages.utils.getSystem
import org.kp.m.messages.utils.getTileTitle
import org.kp.m.messages.utils.getViewersFromParentMessage
import org.kp.m.messages.utils.parseSendMessageErrorJson
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Every method below works directly on these dependencies. kpSessionManager and messagesModule are
 * var, so they can be reassigned after construction. The type arguments bind the inherited state
 * and event holders to CreateMessageViewState and CreateMessageEvent.
 */
class CreateMessageViewModel(
    val analyticsManager: AnalyticsManager2,
    val messagesSettingsSharedPreference: MessageDisclaimerStore,
    val createMessageUseCase: CreateMessageUseCase,
    val messagesUseCase: MessagesUseCase,
    val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    val logger: KaiserDeviceLog,
    val entitlementsManager: EntitlementRepository,
    val featureToggleManager: FeatureOverrides,
    val attachmentUseCase: ComposeEpicAttachmentUseCase,
    val messageDraftUseCase: DraftMessageUseCase,
    var kpSessionManager: SessionManager,
    var messagesModule: MessagesModule,
    private val messageSingleton: MessageStore,
    private val buildConfiguration: BuildConfiguration,
    private val traceManager: TraceManager
) : BaseViewModel2<CreateMessageViewState, CreateMessageEvent>() {

    /**
     * This stream is kept apart from mutableViewEvents. Only onAddAttachmentClick posts to it,
     * with AddAttachmentClicked, so its observer sees that one event kind.
     */
    private val mutableActivityToFragmentEvents = MutableLiveData<SingleEvent<CreateMessageEvent>>()
    val activityToFragmentEvents: LiveData<SingleEvent<CreateMessageEvent>> = mutableActivityToFragmentEvents

    /**
     * Only the create path in saveOrUpdateDraft sets this flag. Each outcome of saveDraftMessage
     * clears it, and handleSaveDraftError clears it too. Updates of an existing draft never read
     * or write it.
     */
    private var isDraftSaveInProgress = false // Flag to prevent duplicate draft saves

    /**
     * setMessageType clears this after its first call. Nothing in this class sets it back to true,
     * so any later tile value passed to setMessageType is ignored for the life of this view model.
     */
    private var isMessageTypePending = true // ensures the message tile is handled only once

    /**
     * This seeds a non-null state. Every later update is written as value?.copy(...), and each of
     * those would do nothing if the value were still null.
     */
    init {
        mutableViewState.value = CreateMessageViewState(isLoading = false)
    }

    /**
     * A reload needs four things: a draft, not the reply flow, a real id (not -1) and a
     * relationship id. For example, isFromDraft=true with isFromReply=true skips the fetch.
     */
    private fun fetchDraftDetailsIfNeeded(
        context: Context,
        isFromDraft: Boolean,
        messageId: Int,
        relationshipId: String?,
        isFromReply: Boolean
    ) {
        if (isFromDraft && !isFromReply && messageId != -1 && relationshipId != null) {
            fetchDraftDetails(context, messageId.toString(), relationshipId)
        }
    }

    /**
     * Builds the label used for category lookups, recommendation links and bottom-sheet titles.
     * When cascading categories are enabled and the specialty is non-blank, it uses the specialty.
     * Otherwise Colorado-region users get the recipient's name, and everyone else gets "". A null
     * recipient gives "" in the second and third branches.
     */
    private fun getRecipientDisplayName(recipient: MessageRecipient?): String {
        return when {
            isCascadingCategoryEntitlementEnabled() && recipient?.specialty.isNotKpBlank() ->
                recipient?.specialty ?: ""

            createMessageUseCase.isLoggedInUserFromColoradoRegion() ->
                recipient?.name ?: ""
            else -> ""
        }
    }

    /**
     * This runs after a successful save or update. Only when showMyChartTransitionInfo is on,
     * isNotAutoSaveDraft is true and the draft system is SystemType.EPIC does it post the
     * transition dialog. Every other combination posts CloseCreateMessageScreen.
     */
    private fun emitDraftExpiryEvent(isNotAutoSaveDraft: Boolean, system: String?) {
        mutableViewEvents.value = if (messagesUseCase.showMyChartTransitionInfo() && isNotAutoSaveDraft
            && system == SystemType.EPIC.name
        ) {
            // Any of the four expiry detail fields can be null. The dialog event receives them as
            // they are, with no defaults.
            val expiredMessageDetail = messagesUseCase.getDraftExpiryDetail()
            SingleEvent(
                CreateMessageEvent.ShowMyChartTransitionInfoDialog(
                    expiredMessageDetail?.expiryAlertTitle, expiredMessageDetail?.expiryAlertBody,
                    expiredMessageDetail?.expiryAlertCTAOneTitle, expiredMessageDetail?.expiryAlertCTATwoTitle
                )
            )
        } else SingleEvent(CreateMessageEvent.CloseCreateMessageScreen)
    }

    /**
     * Reads the flat category list that initialize stored on success. The elvis gives an empty
     * list when there is no state to read.
     */
    fun getCategories(): List<Category2> {
        return mutableViewState.value?.categoryList ?: emptyList()
    }

    /**
     * The argument is the label from getRecipientDisplayName, not an id. When that label is
     * non-blank and a matching group in groupCategoryList has a non-empty list, that list is used.
     * Otherwise the flat categoryList is used. Example: label "A" whose group has an empty list
     * falls back to categoryList.
     */
    private fun getCategoriesForRecipient(recipientID: String?): List<Category2> {
        return if (recipientID.isNotKpBlank()) {
            val recipientSpecialty = recipientID ?: ""
            getCategoryGroupOfSelectedRecipient(
                recipientSpecialty,
                mutableViewState.value?.groupCategoryList
            )?.categoriesList?.takeIf { it.isNotEmpty() }
                ?: mutableViewState.value?.categoryList ?: emptyList()
        } else {
            mutableViewState.value?.categoryList ?: emptyList()
        }
    }

    /**
     * Gives the index of the first category named selectedCategory in the recipient's list, or -1
     * when none matches. updateDraftWithAttachments stores the result as categoryIndex.
     */
    private fun findCategoryIndex(
        selectedCategory: String?,
        recipientSpecialty: String
    ): Int {
        val categoriesForSelectedRecipient = getCategoriesForRecipient(recipientSpecialty)
        return categoriesForSelectedRecipient.indexOfFirst { it.name == selectedCategory }
    }

    /**
     * A blank category or subcategory gives -1 without searching. So does a category name that is
     * not found, or a category whose subCategories is null.
     */
    private fun findSubCategoryIndex(
        selectedCategory: String?,
        selectedSubCategory: String?,
        recipientSpecialty: String
    ): Int {
        if (selectedCategory.isNotKpBlank() && selectedSubCategory.isNotKpBlank()
        ) {
            val categoriesForSelectedRecipient = getCategoriesForRecipient(recipientSpecialty)
            val requiredCategory = categoriesForSelectedRecipient.find {
                it.name == selectedCategory
            }

            // the last matching subcategory wins
            return requiredCategory?.subCategories?.indexOfLast {
                it.name == selectedSubCategory
            } ?: -1
        }
        return -1
    }

    /**
     * Both checks go to messagesUseCase on every call instead of being cached. initialize copies
     * only the first one into isUserEntitledToCategories.
     */
    fun isLoggedInUserEntitledToCategories() = messagesUseCase.entitledToMessageCategories()
    fun isCascadingCategoryEntitlementEnabled() =
        messagesUseCase.entitledToMessageCascadingCategories()

    /**
     * Builds the entire initial state in one copy from the categories response plus region,
     * entitlement, tile, disclaimer and sender values. It also resets position and proxy, and
     * marks isInitializationCompleted. If the load fails, the error branch still sets the region,
     * disclaimer, draft flags and completion flag, but no category data, so the category lists
     * keep their previous values.
     */
    fun initialize(
        context: Context,
        isFromDraft: Boolean,
        messageId: Int,
        relationshipId: String?,
        isFromReply: Boolean,
        messageTileType: String?
    ) {
        disposables.add(
            createMessageUseCase.getCategories().iOSubscribeMainThreadObserve()
                .subscribe({ categoriesResponse ->
                    mutableViewState.value = mutableViewState.value?.copy(
                        categoryTitleTextView = categoriesResponse.dropdownTitle,
                        subCategoryTitleTextView = categoriesResponse.subCategoryDropdownTitle,
                        seeRecommendationTitleTextView = categoriesResponse.seeRecommendationTitle,
                        categoryList = categoriesResponse.categories ?: listOf(),
                        groupCategoryList = categoriesResponse.categoriesGroup ?: listOf(),
                        isLoggedInUserFromScalRegion = createMessageUseCase.isLoggedInUserFromScalRegion(),
                        isLoggedInUserFromColRegion = createMessageUseCase.isLoggedInUserFromColoradoRegion(),
                        categoryTitleTextViewADA = categoriesResponse.dropdownTitleADA,
                        subCategoryTitleTextViewADA = categoriesResponse.subCategoryDropdownTitleADA,
                        isNewTileEnabled = isNewTilesEnabled(),
                        isGATileEnabled = isNewTilesZaRegionEnabled(),
                        loggedInUserRegion = createMessageUseCase.fetchLoggedInUserRegion(),
                        isUserEntitledToCategories = isLoggedInUserEntitledToCategories(),
                        isUserMyChartEnabled = messagesUseCase.isMyChartEnabled(),
                        emergencyReviewDisclaimers = getDisclaimerText(messageTileType),
                        isDoctorOfficeOrMyChartView = shouldShowMessageTile(messageTileType),
                        fromValue = getSelfName(),
                        position = null,
                        proxy = null,
                        isLoading = false,
                        messageId = messageId,
                        messageRelId = relationshipId,
                        messageTileType = messageTileType,
                        isFromDraft = isFromDraft,
                        isInitializationCompleted = true
                    )
                    reportCreateMessageScreenLoaded(isFromDraft)
                    // The draft fetch starts only after the categories are in the state.
                    // updateDraftWithAttachments looks up the draft's category and subcategory
                    // indexes in those lists, and before this point they would not match.
                    fetchDraftDetailsIfNeeded(context, isFromDraft, messageId, relationshipId, isFromReply)
                }, { error ->
                    mutableViewState.value = mutableViewState.value?.copy(
                        isLoggedInUserFromScalRegion = createMessageUseCase.isLoggedInUserFromScalRegion(),
                        isLoggedInUserFromColRegion = createMessageUseCase.isLoggedInUserFromColoradoRegion(),
                        loggedInUserRegion = createMessageUseCase.fetchLoggedInUserRegion(),
                        isUserEntitledToCategories = isLoggedInUserEntitledToCategories(),
                        isUserMyChartEnabled = messagesUseCase.isMyChartEnabled(),
                        emergencyReviewDisclaimers = getDisclaimerText(messageTileType),
                        isLoading = false,
                        messageRelId = relationshipId,
                        messageTileType = messageTileType,
                        isFromDraft = isFromDraft,
                        isInitializationCompleted = true
                    )
                    // The failure path reports no screen-load trace and starts no draft fetch. A
                    // draft opened while categories fail to load is therefore not filled in by
                    // this method.
                    logger.e(TAG, "Error on building categories list " + error.localizedMessage)
                })
        )
    }

    /**
     * Stores the tile's string value and recomputes isDoctorOfficeOrMyChartView from it. For
     * example, MEMBER_SERVICE gives false unless isMyChartEnabled is true, and every other tile
     * gives true.
     */
    fun updateMessageType(tileType: MessageTileType) {
        mutableViewState.value = mutableViewState.value?.copy(
            messageTileType = tileType.value,
            isDoctorOfficeOrMyChartView = shouldShowMessageTile(tileType.value)
        )
    }

    /**
     * On subscribe, the recipient sub-state is replaced by a new one built only from the two
     * loading flags, so earlier recipients and subjects are not carried over. While
     * isRecipientLoading is true, onRecipientClicked shows a progress dialog. Every outcome then
     * reaches one of the two handlers, and both of them clear that flag.
     */
    fun getAllRecipients(relId: String) {
        disposables.add(
            createMessageUseCase.loadRecipients(relId).iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = viewState.value?.copy(
                        messageRecipientsViewState = RecipientAndSubjectViewState(
                            isRecipientLoading = true,
                            isSubjectLoadedForSelf = false
                        )
                    )
                }
                .subscribe({ result ->
                    when (result) {
                        is DataResult.Success -> {
                            logger.i(TAG, "Load Recipient Api Success")
                            handleLoadRecipientsSuccess(result.data)
                        }
                        is DataResult.Error -> {
                            logger.i(TAG, "Load Recipient Api Error")
                            handleLoadRecipientsError(result.exception, relId)
                        }
                        else -> {
                            logger.i(TAG, "Load Recipient Api Error")
                            // Any result kind other than Success or Error is treated as an error
                            // with a null exception.
                            handleLoadRecipientsError(null, relId)
                        }
                    }.exhaustive
                }, { error ->
                    logger.e(TAG, error.message)
                    // A failed stream also passes null instead of the throwable, so its exception
                    // never reaches MessageDraftRules.showNoInternetPopup.
                    handleLoadRecipientsError(null, relId)
                })
        )
    }

    /**
     * These three setters only copy the typed text into the state. buildDraftRequest,
     * buildReplyDraftRequest and sendMessageFromCreateMessage read fromText, subjectText and
     * bodyText from there, so the state must be current before a save or send.
     */
    fun onFromTextChanged(text: String) {
        this.mutableViewState.value = this.mutableViewState.value?.copy(
            fromText = text
        )
    }

    fun onSubjectTextChanged(text: String) {
        this.mutableViewState.value = this.mutableViewState.value?.copy(
            subjectText = text
        )
    }

    fun onMessageBodyTextChanged(text: String) {
        this.mutableViewState.value = this.mutableViewState.value?.copy(
            bodyText = text
        )
    }

    /**
     * Records the id returned by the server and the request that was just saved. saveOrUpdateDraft
     * uses the id to choose update over create, and hasDraftChanged compares later requests
     * against this draftMessage. A null id leaves the next save on the create path.
     */
    private fun updateDraftMessageId(draftMessage: DraftMessage, messageId: Int?) {
        this.mutableViewState.value = viewState.value?.copy(
            messageId = messageId,
            draftMessage = draftMessage
        )
    }

    /**
     * Clears the draft id and the attachment list in one copy, so the next save creates a new
     * draft. draftMessage is left unchanged.
     */
    fun resetMessageId() {
        this.mutableViewState.value = viewState.value?.copy(
            messageId = null,
            attachmentList = emptyList()
        )
    }

    fun getDoctorsDisclaimer(): String {
        return messagesSettingsSharedPreference.doctorsOfficeDisclaimerText
    }

    /**
     * Falls back to a CodeOfConduct of four empty strings when the cached content has none.
     */
    fun getMemberPolicyData(): CodeOfConduct {
        return localAemContentPreferenceRepo.contentFromSharedPreferences.codeOfConduct
            ?: CodeOfConduct("", "", "", "")
    }

    fun getOutOfOfficeInlineDisclaimerText(defaultOutOfOfficeInlineText: String, oooDate: String): String {
        return messagesSettingsSharedPreference.getOutOfOfficeDisclaimerInlineText(defaultOutOfOfficeInlineText, oooDate)
    }

    fun getMessageConfig(): MessageConfig {
        return messagesUseCase.getMessageConfig()
    }

    fun getMemberServicesDisclaimer(): String {
        return messagesSettingsSharedPreference.memberServicesDisclaimerText
    }

    /**
     * The isMyChartEnabled check comes first, so its disclaimer wins over any tile type. Otherwise
     * MEMBER_SERVICE picks the member services text, and any other tile, null included, gets the
     * doctors office text.
     */
    private fun getDisclaimerText(messageTileType: String?) = if (messagesUseCase.isMyChartEnabled()) {
        getMemberServicesMyChartDisclaimer()
    } else if (messageTileType == MessageTileType.MEMBER_SERVICE.value) {
        getMemberServicesDisclaimer()
    } else {
        getDoctorsDisclaimer()
    }

    private fun getMemberServicesMyChartDisclaimer(): String {
        return messagesSettingsSharedPreference.memberServicesMyChartDisclaimerText
    }

    /**
     * This only records the discard modal screen view and a link event. The draft is deleted
     * later, in onDeleteMessageConfirmation.
     */
    fun onDeleteMessageButtonClicked() {
        recordDiscardMessageModalScreenView()
        recordCreateMessageLinkEvent("message center:create a message to provider:delete message")
    }

    /**
     * Posts SaveMessageClicked and records analytics. No save request is built or sent here.
     */
    fun onSaveMessageButtonClicked() {
        mutableViewEvents.value = SingleEvent(CreateMessageEvent.SaveMessageClicked)
        recordCreateMessageLinkEvent("message center:create a message to provider:save message")
    }

    /**
     * Both bottom-sheet events carry the label from getRecipientDisplayName, which is "" when the
     * recipient is null or the region and entitlement checks do not apply.
     */
    fun navigateToCategoriesBottomSheetFragment(recipient: MessageRecipient?) {
        mutableViewEvents.value =
            SingleEvent(CreateMessageEvent.NavigateToCategoriesBottomSheetFragment(getRecipientDisplayName(recipient)))
    }

    fun navigateToSubCategoriesBottomSheetFragment(recipient: MessageRecipient?) {
        mutableViewEvents.value =
            SingleEvent(CreateMessageEvent.NavigateToSubCategoriesBottomSheetFragment(getRecipientDisplayName(recipient)))
    }

    /**
     * This does nothing unless isRecommendationsAvailable is true. That flag is set by
     * updateRecommendationLinksAvailability or shouldRecommendationViewVisible.
     * isRecordEvent=false lets updateRecommendationLinksAvailability navigate without recording a
     * second click.
     */
    fun navigateToRecommendationsScreen(isRecordEvent: Boolean, recipient: MessageRecipient?) {
        if (mutableViewState.value?.isRecommendationsAvailable == true) {
            if (isRecordEvent) recordSeeRecommendationsClick()
            mutableViewEvents.value =
                SingleEvent(CreateMessageEvent.NavigateToRecommendationsScreen(getRecipientDisplayName(recipient)))
        }
    }

    /**
     * Looks up links for the class/type pair and the recipient label, and stores only whether any
     * exist. With isRecordEvent true, it records the tell-us tap and navigates right away when
     * links exist. The state is written first, so the availability check in
     * navigateToRecommendationsScreen passes. Example: zero links store false and never navigate.
     */
    fun updateRecommendationLinksAvailability(
        messageClass: Int,
        messageType: Int,
        recipient: MessageRecipient?,
        isRecordEvent: Boolean
    ) {
        val recommendationLinks = createMessageUseCase.getRecommendationLinks(
            messageClass, messageType,
            getRecipientDisplayName(recipient)
        )
        this.mutableViewState.value = this.mutableViewState.value?.copy(
            isRecommendationsAvailable = recommendationLinks.isNotEmpty()
        )
        if (isRecordEvent) {
            recordTellUsTap()
            if (recommendationLinks.isNotEmpty()) {
                navigateToRecommendationsScreen(false, recipient)
            }
        }
    }

    /**
     * A user tap records the see-recommendations click, then goes through the same availability
     * gate.
     */
    fun onRecommendationClicked(recipient: MessageRecipient?) {
        navigateToRecommendationsScreen(true, recipient)
    }

    fun onCategoryClicked(recipient: MessageRecipient?) {
        navigateToCategoriesBottomSheetFragment(recipient)
    }

    fun onSubCategoryClicked(recipient: MessageRecipient?) {
        navigateToSubCategoriesBottomSheetFragment(recipient)
    }

    fun onProxyClicked() {
        mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowFromSelection)
    }

    fun onPrivacyClicked() {
        mutableViewEvents.value = SingleEvent(CreateMessageEvent.NavigateToMessagePrivacy)
    }

    /**
     * Posts to the activity-to-fragment stream, not to mutableViewEvents.
     */
    fun onAddAttachmentClick() {
        mutableActivityToFragmentEvents.value = SingleEvent(CreateMessageEvent.AddAttachmentClicked)
    }

    /**
     * Setting the id from outside switches later saves in saveOrUpdateDraft from create to update.
     * It also changes which attachment list sendMessage loads.
     */
    fun onMessageIdReceived(messageId: Int) {
        this.mutableViewState.value = viewState.value?.copy(messageId = messageId)
    }

    /**
     * Ignored unless shouldSubjectClickable(true) has been called earlier.
     */
    fun onSubjectSelectionClicked() {
        if (this.mutableViewState.value?.shouldSubjectClickable == true) {
            mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowSubjectSelection)
        }
    }

    /**
     * A null proxy does nothing. While recipients are still loading, a progress dialog is shown
     * instead of the selection; handleLoadRecipientsSuccess later posts DismissProgress.
     */
    fun onRecipientClicked(proxy: Proxy?) {
        if(proxy != null){
            if (mutableViewState.value?.messageRecipientsViewState?.isRecipientLoading == true) {
                mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowProgressDialog)
            } else {
                mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowRecipientSelection)
            }
        }
    }

    /**
     * The preview is chosen by a case-sensitive "pdf" substring in attachmentType. Example:
     * "application/pdf" previews by uri, and "image/jpeg" previews by file path. If that uri or
     * path is null, no event is posted.
     */
    fun onAttachmentPreviewClick(attachmentData: AttachmentDataItemState) {
        if (attachmentData.attachmentType?.contains("pdf") == true) {
            attachmentData.localAttachment?.uri?.let {
                mutableViewEvents.value = SingleEvent(CreateMessageEvent.OnPreviewPdfClickEvent(it))
            }
        } else {
            attachmentData.localAttachment?.filePath?.let {
                mutableViewEvents.value = SingleEvent(CreateMessageEvent.OnPreviewClickEvent(it))
            }
        }
    }

    fun onChangeMessageTypeClicked() {
        mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowMessageTypeSelection)
    }

    fun onDeleteDraftAttachmentClickEvent(
        messageId: String,
        attachmentId: String,
        relationId: String
    ) {
        mutableViewEvents.value = SingleEvent(
            CreateMessageEvent.OnDeleteDraftAttachmentClickEvent(
                messageId, attachmentId,
                relationId
            )
        )
    }

    fun onReviewEmergencyClickListener() {
        mutableViewEvents.value = SingleEvent(CreateMessageEvent.NavigateToMedicalEmergency)
    }

    /**
     * Only the first call acts. The flag is cleared even when the type is blank and
     * handleMessageTileClick posts nothing, so a blank first value uses up the one chance.
     */
    fun setMessageType(messageType: String) {
        if (isMessageTypePending) {
            handleMessageTileClick(messageType)
            isMessageTypePending = false
        }
    }

    /**
     * Returns the self proxy's name, or "" when it is missing, only when isMyChartEnabled is true.
     * Otherwise it returns null, which initialize stores as fromValue.
     */
    private fun getSelfName(): String? {
        return if (messagesUseCase.isMyChartEnabled()) {
            kpSessionManager.userSession?.selfProxy?.name ?: ""
        } else {
            null
        }
    }

    /**
     * Null or empty input returns a fresh empty list. Otherwise the recipients are adjusted in two
     * passes and that same list is returned.
     */
    private fun prepareRecipientList(messageRecipientsList: List<MessageRecipient>?): ArrayList<MessageRecipient> {
        if (messageRecipientsList.isNullOrEmpty()) return ArrayList()
        val newList = messageRecipientsList as ArrayList<MessageRecipient>
        // For Colorado users, the medication refill recipient is shown under the pharmacy name
        if (createMessageUseCase.isLoggedInUserFromColoradoRegion()) {
            // The first recipient whose recipientID contains "Medication Refill" is removed and
            // appended with a new name. It therefore moves to the end of the list.
            val medicationRefillRecipient =
                newList.firstOrNull { it.recipientID?.contains("Medication Refill") == true }
            if (medicationRefillRecipient != null) {
                newList.remove(medicationRefillRecipient)
                newList.add(
                    medicationRefillRecipient.copy(name = "Example Health Drugstore")
                )
            }
        }

        // Each recipient flagged isPcP whose name lacks " - PCP" (checked case-insensitively) gets
        // the suffix appended, so a second pass adds nothing. Example: "A" becomes "A - PCP",
        // while "A - pcp" stays as it is. A null name is skipped.
        newList.forEachIndexed { index, messageRecipient ->
            if (messageRecipient.isPcP == true) {
                val name = messageRecipient.name
                if (name != null && !name.contains(" - PCP", true)) {
                    newList[index] =
                        messageRecipient.copy(name = messageRecipient.name + " - PCP")
                }
            }
        }
        return newList
    }

    /**
     * Writes the availability flag directly, replacing whatever
     * updateRecommendationLinksAvailability last computed.
     */
    fun shouldRecommendationViewVisible(shouldVisible: Boolean) {
        mutableViewState.value = mutableViewState.value?.copy(
            isRecommendationsAvailable = shouldVisible
        )
    }

    /**
     * Sets the action bar variant; the attachment flag only matters outside draft regions.
     */
    fun updateAttachmentEnabledStatus(isVisible: Boolean) {
        // Example: isVisible=false in a draft-enabled region still yields ShowDraftDeleteButton,
        // because the region check is made first.
        mutableViewEvents.value = if (isDraftRegionEnabled()) {
            SingleEvent(CreateMessageEvent.ShowDraftDeleteButton)
        } else {
            if (isVisible) {
                SingleEvent(CreateMessageEvent.ShowAttachmentActionBar)
            } else {
                SingleEvent(CreateMessageEvent.ShowDefaultActionBar)
            }
        }
    }

    /**
     * Turns the tile into a text with MessageTextUtils.filteredValue and selects the first
     * recipient whose name contains it. It stores that index, the proxy and the recipient's name
     * as toValue. Example: in [X, Y], with only Y matching, position becomes 1. With no match the
     * state is unchanged and NoProviderPopup is posted.
     */
    fun filteredValue(
        newTileType: IMessageConstant.NewTileType,
        mRecipients: ArrayList<MessageRecipient>,
        proxy: Proxy
    ) {
        val filteredType = MessageTextUtils.filteredValue(newTileType)
        val selectedIndex = mRecipients.indexOfFirst { it.name?.contains(filteredType) == true }
        if (selectedIndex >= 0) {
            mutableViewState.value = mutableViewState.value?.copy(
                position = selectedIndex,
                proxy = proxy,
                toValue = mRecipients[selectedIndex].name
            )
        } else {
            mutableViewEvents.value = SingleEvent(CreateMessageEvent.NoProviderPopup(proxy))
        }
    }

    /**
     * Builds a Message from the state and the screen's choices, posts PopulateMessageResult, then
     * sends it. The EPIC and KANA branches fill different fields, and any other type sets only
     * subject, state and relId. relId is left unset for a null proxy and for one whose relation,
     * upper-cased, is ADULT_SELF.
     */
    fun sendMessageFromCreateMessage(
        proxy: Proxy?, messageTypeSelected: IMessageConstant.MessageType, messageSender: String,
        recipient: MessageRecipient?, delegates: List<MessageDelegate>?,
        newTileType: IMessageConstant.NewTileType, isCategoryOnly: Boolean,
        memberService: String, transactionType: String, isFromDoctorSelection: Boolean
    ) {
        val message = Message()
        message.subject =
            mutableViewState.value?.subjectText ?: "" // pass subject directly to message object
        message.state = Message.State.NEW
        if (proxy != null) {
            if (proxy.relation.uppercase(Locale.getDefault()) != "ADULT_SELF") {
                message.relId = proxy.relationshipId
            }
        }
        if (messageTypeSelected == IMessageConstant.MessageType.EPIC) {
            message.toName = mutableViewState.value?.toValue ?: ""
            // senderLine is messageSender followed by fromText and a newline. Example: "From: "
            // and "A" with body "Hi" give "From: A\n\nHi" for a non-self proxy. A self or null
            // proxy sends the body alone.
            val senderLine = messageSender + (mutableViewState.value?.fromText ?: "") + "\n"
            if (proxy != null && !proxy.isSelf) {
                // the sender line precedes the body when writing on behalf of someone else
                message.messageBody = senderLine + "\n" + (mutableViewState.value?.bodyText ?: "")
            } else {
                message.messageBody = mutableViewState.value?.bodyText ?: ""
            }
            // Prefers the chosen recipient's own id. toValueUserID, which is filled from a loaded
            // draft, is the fallback looked up in the recipient list.
            message.toAddress =
                resolveRecipientId(recipient, mutableViewState.value?.toValueUserID ?: "", proxy)

            message.system = SystemType.EPIC.name
            // Viewer relationship ids come from the delegates only when MessageStore has
            // confidentiality enabled. Otherwise the list is empty.
            message.viewersRelIds = getViewersFromDelegates(delegates)
                .map { it.viewerId }

            // With categories, the subject is built from the selected category and subcategory
            if (newTileType == IMessageConstant.NewTileType.NONE && isLoggedInUserEntitledToCategories()) {
                // Example: category "Billing" and subcategory "Refund" give the subject
                // "Billing~Refund", and with isCategoryOnly it is just "Billing". Either way it
                // replaces the subject first taken from subjectText.
                if (isCategoryOnly) {
                    message.subject = mutableViewState.value?.categoryText ?: ""
                } else {
                    message.subject = (mutableViewState.value?.categoryText ?: "") + "~" +
                        (mutableViewState.value?.subCategoryText ?: "")
                }

                // The category analytics are recorded here, before sendMessage starts, so they are
                // recorded whether or not the send succeeds.
                recordWhatBringsYou(
                    mutableViewState.value?.categoryText
                        ?: "",
                    mutableViewState.value?.subCategoryText ?: ""
                )
            }
        } else if (messageTypeSelected == IMessageConstant.MessageType.KANA) {
            // The KANA branch sends to the address from the environment configuration, and uses
            // the email of the user from the KpSessionManager singleton as the sender. The subject
            // stays as subjectText.
            message.toName = memberService
            message.fromAddress = KpSessionManager.getInstance().user.email
            message.system = SystemType.KANA.name
            message.transactionType = transactionType
            message.toAddress = buildConfiguration.environmentConfiguration.messageKanaEmailAddress
            message.messageBody = mutableViewState.value?.bodyText ?: ""
        }
        // The event is posted before sendMessage runs. It carries the same Message object that
        // sendMessage later fills with attachments.
        mutableViewEvents.value = SingleEvent(CreateMessageEvent.PopulateMessageResult(message))
        sendMessage(message, isFromDoctorSelection)
    }

    /* Saving the draft message */
    fun createAndSaveDraftMessage(
        proxy: Proxy?, messageType: String?, delegates: List<MessageDelegate>?,
        messageClass: Int, onBehalfOf: String?, mTypeSelected: IMessageConstant.MessageType,
        newTileType: IMessageConstant.NewTileType, recipient: MessageRecipient?, isNotAutoSaveDraft: Boolean
    ) {
        //Getting relationshipId from Proxy Object
        val relationshipId: String = if (proxy != null) {
            // The proxy's relationship id is used except in two cases: an ADULT_SELF proxy and a
            // null proxy both send the literal "SELF".
            if (proxy.relation.uppercase(Locale.getDefault()) != "ADULT_SELF") {
                proxy.relationshipId
            } else {
                "SELF"
            }
        } else {
            "SELF"
        }
        // The viewers are computed once. The same list goes into the request and into the
        // hasDraftChanged comparison inside saveOrUpdateDraft.
        val relationships = getViewersFromDelegates(delegates)
        val categoryText = mutableViewState.value?.categoryText ?: ""
        val subCategoryText = mutableViewState.value?.subCategoryText ?: ""
        val toValue = mutableViewState.value?.toValue
        // toValue, the chosen recipient's name, is passed as reasonForVisit. When it is blank,
        // buildDraftRequest gives an EPIC draft an empty to list.
        val draftMessageRequest = buildDraftRequest(
            mTypeSelected, relationshipId, messageClass,
            onBehalfOf, newTileType, recipient, relationships, messageType,
            categoryText,
            subCategoryText,
            toValue ?: ""
        )
        // The trace is reported even when saveOrUpdateDraft ends up sending nothing. Its
        // hasAttachment value is always "0" for this path.
        reportSaveDraftAction(messageType ?: "", isNotAutoSaveDraft)

        saveOrUpdateDraft(
            relationshipId, draftMessageRequest, isNotAutoSaveDraft,
            relationships
        )
    }

    /**
     * Assembles a DraftMessage from the arguments and the current body, from and subject text. It
     * reads state but never writes it, so handleResult can also use it to prepare the request for
     * an attachment upload.
     */
    private fun buildDraftRequest(
        selectedMessageType: IMessageConstant.MessageType,
        relationshipId: String,
        messageClass: Int,
        onBehalfOf: String?,
        newTileType: IMessageConstant.NewTileType,
        recipient: MessageRecipient?,
        relationships: List<ViewersItem>,
        messageType: String?,
        category: String,
        subCategory: String,
        reasonForVisit: String
    ): DraftMessage {
        // category fields are only used when no tile is selected
        val selectedCategory: String
        val selectedSubCategory: String
        if (newTileType == IMessageConstant.NewTileType.NONE) {
            selectedCategory = category
            selectedSubCategory = subCategory
        } else {
            selectedSubCategory = ""
            selectedCategory = ""
        }
        val sys = getSystem(selectedMessageType)
        var toList: List<ToItem> = ArrayList()
        var fromList: List<FromItem> = ArrayList()
        val viewers: List<ViewersItem>
        val subject: String
        val bodyText: String
        if (selectedMessageType == IMessageConstant.MessageType.EPIC) {
            bodyText = viewState.value?.bodyText ?: ""
            toList = mutableListOf(buildEpicToItem(reasonForVisit, recipient))
            fromList = mutableListOf(
                buildEpicFromItemM(
                    relationshipId,
                    viewState.value?.fromText ?: ""
                )
            )

            // A blank recipient name empties the to list instead of sending an item with a blank
            // name.
            if (reasonForVisit.isKpBlank())
                toList = Collections.emptyList()

            // Example: "Billing" plus "Refund" gives "Billing~Refund", and "Billing" plus "" gives
            // "Billing". An empty category gives "" even when a subcategory is set.
            var finalSubject =
                if (selectedCategory.isNotEmpty() && selectedSubCategory.isNotEmpty())
                    "$selectedCategory~$selectedSubCategory"
                else if (selectedCategory.isNotEmpty())
                    selectedCategory else ""

            // The category-based subject is kept only when categories are entitled and no tile is
            // selected. In every other case subjectText replaces it. The viewers are the same in
            // both branches.
            if (isLoggedInUserEntitledToCategories() && newTileType == IMessageConstant.NewTileType.NONE) {
                viewers = relationships
            } else {
                finalSubject = viewState.value?.subjectText ?: ""
                viewers = relationships
            }
            subject = finalSubject
        } else {
            bodyText = viewState.value?.bodyText ?: ""
            // Non-EPIC drafts carry no viewers. Their to item is built from onBehalfOf and the
            // configured address, their from item from the relationship id, and their subject is
            // subjectText.
            viewers = Collections.emptyList()
            toList = mutableListOf(
                buildKanaToItem(
                    onBehalfOf ?: "",
                    buildConfiguration.environmentConfiguration.messageKanaEmailAddress
                )
            )
            fromList = mutableListOf(
                buildKanaFromItem(relationshipId)
            )
            subject = viewState.value?.subjectText ?: ""
        }
        // The arguments are positional and follow DraftMessage's constructor. The subcategory
        // comes first and the category near the end. "MOBILE" and "DRAFT" are fixed values, and
        // AdditionalInfo holds the tile title from getTileTitle.
        return DraftMessage(
            selectedSubCategory,
            bodyText,
            subject,
            "MOBILE",
            getLoggedInUserRegion(),
            viewers,
            messageType,
            sys,
            messageClass,
            "DRAFT",
            fromList,
            toList,
            selectedCategory,
            AdditionalInfo(
                getTileTitle(newTileType, selectedMessageType)
            )
        )
    }

    /* Saving the draft message */
    fun createAndSaveDraftReplyMessage(
        proxy: Proxy?, messageClass: Int, memberService: String,
        message: Message?, onBehalfOf: String, isNotAutoSaveDraft: Boolean
    ) {
        //Getting relationshipId from Proxy Object
        val relationshipId: String = if (proxy != null) {
            // Uses the same rule as createAndSaveDraftMessage: an ADULT_SELF proxy or no proxy
            // sends "SELF".
            if (proxy.relation.uppercase(Locale.getDefault()) != "ADULT_SELF") {
                proxy.relationshipId
            } else {
                "SELF"
            }
        } else {
            "SELF"
        }
        // A self proxy uses its own name. Otherwise onBehalfOf is a format pattern filled with the
        // self proxy's name and then the proxy's name; for example, "%s for %s" gives "A for B".
        // With no self proxy, the name is "".
        val name: String = if (proxy != null && proxy.isSelf) {
            proxy.name
        } else if (kpSessionManager.userSession.selfProxy != null) {
            String.format(
                onBehalfOf,
                kpSessionManager.userSession.selfProxy.name,
                proxy?.name ?: ""
            )
        } else {
            ""
        }

        // A reopened draft keeps its stored toName. A fresh reply goes back to the parent's
        // sender: by address when fromName is null according to StringUtil2.isKpNull, otherwise by
        // name.
        val recipientName: String =
            if (mutableViewState.value?.isFromDraft == true) {
                message?.toName ?: ""
            } else if (StringUtil2.isKpNull(message?.fromName)) {
                message?.fromAddress ?: ""
            } else {
                message?.fromName ?: ""
            }
        // Viewers come from the parent message. hasDraftChanged compares this list against the
        // viewers of the last saved request.
        val relationships = message?.let { getViewersFromParentMessage(it) } ?: emptyList()
        saveOrUpdateDraft(
            relationshipId,
            buildReplyDraftRequest(message, messageClass, relationshipId, "", memberService, name, recipientName),
            isNotAutoSaveDraft,
            relationships
        )
    }

    /**
     * The system comes from the parent message, with "KP_EBIZ" treated as "KANA". EPIC replies
     * address the original sender and are tagged CONTACT_DOCTOR. KANA replies drop the viewers,
     * address member services and are tagged CONTACT_MEMBER_SVC. Any other system gets empty to
     * and from lists and an empty tile title. The category fields are always empty.
     */
    private fun buildReplyDraftRequest(
        message: Message?,
        messageClass: Int,
        relationshipId: String,
        messageType: String,
        memberService: String,
        fromUser: String,
        toUser: String
    ): DraftMessage {
        var sys = message?.system ?: ""
        var toList: List<ToItem> = ArrayList()
        var fromList: List<FromItem> = ArrayList()
        var viewers: List<ViewersItem> =
            message?.let { getViewersFromParentMessage(it) } ?: emptyList()
        if (sys == "KP_EBIZ") {
            sys = "KANA"
        }
        val tileTitle: String
        if (sys == "EPIC") {
            toList = mutableListOf(
                buildEpicToItemForReply(
                    toUser,
                    message?.fromAddress ?: ""
                )
            )
            fromList = mutableListOf(buildEpicFromItemM(relationshipId, fromUser))
            tileTitle = "CONTACT_DOCTOR"
        } else if (sys == "KANA") {
            viewers = emptyList()
            toList = mutableListOf(
                buildKanaToItem(
                    memberService,
                    buildConfiguration.environmentConfiguration.messageKanaEmailAddress
                )
            )
            fromList = mutableListOf(buildKanaFromItem(relationshipId))
            tileTitle = "CONTACT_MEMBER_SVC"
        } else {
            tileTitle = ""
        }
        // The subject is the parent's subject, not subjectText, so edits to the subject field
        // never reach a reply draft.
        val bodyText = viewState.value?.bodyText ?: ""
        val subject = message?.subject ?: ""

        return DraftMessage(
            "",
            bodyText,
            subject,
            "MOBILE",
            getLoggedInUserRegion(),
            viewers,
            messageType,
            sys,
            messageClass,
            "DRAFT",
            fromList,
            toList,
            "",
            AdditionalInfo(tileTitle)
        )
    }

    /**
     * A stored id other than -1 means the draft exists, so a changed draft is updated. Without an
     * id a new draft is created. Both save and update receive the relationship id chosen by the
     * caller.
     */
    private fun saveOrUpdateDraft(
        relationshipId: String,
        draftMessage: DraftMessage, isNotAutoSaveDraft: Boolean, relationships: List<ViewersItem>?
    ) {
        val draftMessageId = viewState.value?.messageId
        if (draftMessageId != null && draftMessageId != -1) {
            // An update is only sent when the draft differs from the last saved one
            if (hasDraftChanged(draftMessage, relationships)) {
                updateDraftMessage(relationshipId, draftMessage, draftMessageId, isNotAutoSaveDraft)
            } else {
                // An unchanged draft sends no request. An explicit save still shows the saved
                // toast and closes the screen, while an unchanged auto-save does nothing at all.
                if (isNotAutoSaveDraft) {
                    mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowDraftSavedToast)
                    mutableViewEvents.value = SingleEvent(CreateMessageEvent.CloseCreateMessageScreen)
                }
            }
        } else {
            // Example: an auto-save tick that arrives while an explicit create is still pending
            // returns here silently, with no toast and no close, instead of creating a second
            // draft.
            if (isDraftSaveInProgress) return
            isDraftSaveInProgress = true
            saveDraftMessage(relationshipId, draftMessage, isNotAutoSaveDraft)
        }
    }

    /**
     * function for Save draft message
     * messageRelId -> relationshipID it will either self/proxy -Id
     * draftMessage -> Request object for saving draft message
     * isNotAutoSaveDraft -> true when the user saves explicitly
     */
    fun saveDraftMessage(
        messageRelId: String,
        draftMessage: DraftMessage,
        isNotAutoSaveDraft: Boolean
    ) {
        // No file path is passed here; handleLocalAttachment calls the same save with a path. The
        // loading state changes only for explicit saves, so auto-saves run without a spinner.
        disposables.add(
            messagesUseCase.saveDraftMessage(
                    messageRelId, draftMessage,
                    null
                ).iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    if (isNotAutoSaveDraft) {
                        setLoadingState(true)
                    }
                }
                .subscribe({ result ->
                    isDraftSaveInProgress = false
                    if (isNotAutoSaveDraft) {
                        setLoadingState(false)
                    }
                    // On success the new server id is stored, so later saves become updates. The
                    // toast is posted next, then either the transition dialog or the close event.
                    if (result is DataResult.Success<*>) {
                        updateDraftMessageId(draftMessage, (result.data as SaveDraftMessageResponse).getMessageId())
                        mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowDraftSavedToast)
                        emitDraftExpiryEvent(isNotAutoSaveDraft, draftMessage.system)
                    } else {
                        // Only an Error result is passed to handleSaveDraftError. Any other
                        // non-success kind just clears the flag and is dropped.
                        isDraftSaveInProgress = false
                        if (result is DataResult.Error) {
                            handleSaveDraftError(result.exception, isNotAutoSaveDraft, messageRelId, draftMessage)
                        }
                    }
                }, { e ->
                    isDraftSaveInProgress = false
                    if (isNotAutoSaveDraft) {
                        setLoadingState(false)
                    }
                    // A stream failure only logs and posts no event to the screen. The flag was
                    // already cleared above, so another create can start.
                    logger.e(TAG, "SaveDraftMessage Error: " + e.localizedMessage)
                })
        )
    }

    /**
     * Only an explicit save whose error MessageDraftRules.showNoInternetPopup accepts gets the
     * popup, which carries the relationship id and the request. Every other case is logged.
     */
    private fun handleSaveDraftError(
        error: Throwable?,
        isNotAutoSaveDraft: Boolean,
        messageRelId: String,
        draftMessage: DraftMessage
    ) {
        if (isNotAutoSaveDraft && MessageDraftRules.showNoInternetPopup(error)) {
            mutableViewEvents.value =
                SingleEvent(
                    CreateMessageEvent.ShowNoInternetPopupForSaveDraftMessage(
                        messageRelId,
                        draftMessage
                    )
                )
        } else {
            isDraftSaveInProgress = false
            logger.i(TAG, "SaveDraftMessage Result: $error")
        }
    }

    /* Checks whether the draft differs from the last saved one */
    private fun hasDraftChanged(
        draftMessageRequest: DraftMessage,
        relationships: List<ViewersItem>?
    ): Boolean {
        // The draft counts as changed when isDraftVisibleValuesEqual reports a difference from the
        // last saved request, or when the viewers list differs by equality. With no stored
        // request, a non-null relationships list compares unequal to null, so it counts as
        // changed.
        val previousDraftRequest = mutableViewState.value?.draftMessage
        return !draftMessageRequest.isDraftVisibleValuesEqual(previousDraftRequest)
                || relationships != previousDraftRequest?.viewers
    }

    /**
     * This is for Update draft message
     * messageRelId -> relationshipID it will either self/proxy Id
     * draftMessage -> Request object for Updating draft message
     * draftMessageId -> updating the message Id here
     * isNotAutoSaveDraft -> true when the user saves explicitly
     */
    fun updateDraftMessage(
        messageRelId: String,
        draftMessage: DraftMessage,
        draftMessageId: Int,
        isNotAutoSaveDraft: Boolean
    ) {
        // Uses the same loading rule as saveDraftMessage. On success the same id is stored with
        // the new request, which becomes the baseline for the next hasDraftChanged. This path does
        // not use isDraftSaveInProgress.
        disposables.add(
            messagesUseCase.updateDraftMessage(
                    messageRelId,
                    draftMessage,
                    draftMessageId
                ).iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    if (isNotAutoSaveDraft) {
                        setLoadingState(true)
                    }
                }
                .subscribe({ result ->
                    if (isNotAutoSaveDraft) {
                        setLoadingState(false)
                    }
                    if (result is DataResult.Success<*>) {
                        updateDraftMessageId(draftMessage, draftMessageId)
                        mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowDraftSavedToast)
                        emitDraftExpiryEvent(isNotAutoSaveDraft, draftMessage.system)
                    } else if (result is DataResult.Error) {
                        handleUpdateDraftError(
                            result.exception, isNotAutoSaveDraft, messageRelId, draftMessage, draftMessageId
                        )
                    }
                }, { error ->
                    if (isNotAutoSaveDraft) {
                        setLoadingState(false)
                    }
                    logger.e(TAG, "UpdateDraftMessage Error: " + error.localizedMessage)
                })
        )
    }

    /**
     * Like the create case, but the popup event also carries the "Update Draft" label and the
     * draft id.
     */
    private fun handleUpdateDraftError(
        error: Throwable?,
        isNotAutoSaveDraft: Boolean,
        messageRelId: String,
        draftMessage: DraftMessage,
        draftMessageId: Int
    ) {
        if (isNotAutoSaveDraft && MessageDraftRules.showNoInternetPopup(error)) {
            this.mutableViewEvents.value =
                SingleEvent(
                    CreateMessageEvent.ShowNoInternetPopupForUpdateDraftMessage(
                        "Update Draft", messageRelId, draftMessage, draftMessageId
                    )
                )
        } else {
            logger.i(TAG, "UpdateDraftMessage Result: $error")
        }
    }

    /**
     * Turns a picker or camera result into an upload. The intent's data is used when present,
     * otherwise the uri argument; with neither, nothing happens. The request is built from the
     * arguments, because in draft regions the upload may first have to save that request as a new
     * draft.
     */
    fun handleResult(
        context: Context, intent: Intent?, uri: Uri?, messageType: String?, relId: String,
        messageClass: Int, onBehalfOf: String?, mTypeSelected: IMessageConstant.MessageType,
        newTileType: IMessageConstant.NewTileType, recipient: MessageRecipient?,
        viewersList: List<ViewersItem>, category: String, subCategory: String, toText: String
    ) {
        // a result without data comes from the camera
        val isFilePhoto = intent?.data == null
        val data = intent?.data ?: uri
        val messageId = viewState.value?.messageId?.toString() ?: ""
        if (data != null) {
            uploadAttachment(
                context, data, messageId, isFilePhoto,
                buildDraftRequest(
                    mTypeSelected, relId, messageClass, onBehalfOf, newTileType, recipient,
                    viewersList, messageType, category, subCategory, toText
                ),
                relId
            )
        }
    }

    /**
     * Same as handleResult, but the request comes from buildReplyDraftRequest using the parent
     * message and the given from and to names.
     */
    fun handleResultReply(
        context: Context, intent: Intent?, uri: Uri?, messageType: String, relId: String,
        messageClass: Int, memberService: String, message: Message?, fromUser: String, toUser: String
    ) {
        // a result without data comes from the camera
        val isFilePhoto = intent?.data == null
        val data = intent?.data ?: uri
        val messageId = viewState.value?.messageId?.toString() ?: ""
        if (data != null) {
            uploadAttachment(
                context, data, messageId, isFilePhoto,
                buildReplyDraftRequest(message, messageClass, relId, messageType, memberService, fromUser, toUser),
                relId
            )
        }
    }

    /*uploading a document*/
    private fun uploadAttachment(
        context: Context, chosenFileUri: Uri, messageId: String,
        isFilePhoto: Boolean, draftMessage: DraftMessage, relationshipId: String
    ) {
        // The processed local file is captured inside the chain so the error paths can offer a
        // retry with it. It stays null if processing never emits.
        var localAttachmentResult: DataResult<LocalAttachment>? = null
        // Runs in two steps. getProcessedCachedFilePath prepares the chosen file locally, then
        // retryAddAttachment uploads it. A processing Error becomes an Error result with no
        // upload.
        val addAttachmentSource =
            (attachmentUseCase.getProcessedCachedFilePath(
                context, chosenFileUri,
                messageId, isFilePhoto
            ) as Single<DataResult<LocalAttachment>>).flatMap { result ->
                localAttachmentResult = result
                retryAddAttachment(result, draftMessage, relationshipId)
            }
        disposables.add(
            addAttachmentSource.iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    setLoadingState(true)
                }
                .subscribe({ result ->
                    handleAddAttachmentResult(result, localAttachmentResult, draftMessage, relationshipId)
                }, { error ->
                    setLoadingState(false)
                    // Any stream failure offers the retry dialog with whatever local result was
                    // captured, which may be null.
                    mutableViewEvents.value = SingleEvent(
                        CreateMessageEvent.ShowRetryAddAttachmentUploadDialog(localAttachmentResult, draftMessage, relationshipId)
                    )
                    logger.e(TAG, "Add attachment error: " + error.localizedMessage)
                })
        )
    }

    /**
     * On success the list returned by the server replaces attachmentList. When no draft id was
     * stored, the id is taken from the first returned attachment and the request is stored, so
     * later saves update that draft. A missing or non-numeric value leaves the id null.
     */
    private fun handleAddAttachmentResult(
        result: DataResult<List<LocalAttachment>>,
        localAttachmentResult: DataResult<LocalAttachment>?,
        draftMessage: DraftMessage,
        relationshipId: String
    ) {
        if (result is DataResult.Success) {
            val mappedAttachment = result.data.map { it.getAttachmentDataItem() }
            val messageId = viewState.value?.messageId
            if (messageId != null && messageId != -1) {
                this.mutableViewState.value = viewState.value?.copy(
                    isLoading = false,
                    attachmentList = mappedAttachment
                )
            } else {
                // the first attachment carries the id of the newly created draft
                this.mutableViewState.value = viewState.value?.copy(
                    isLoading = false,
                    messageId = mappedAttachment.firstOrNull()?.messageId?.toIntOrNull(),
                    draftMessage = draftMessage,
                    attachmentList = mappedAttachment
                )
            }
        } else {
            setLoadingState(false)
            handleAddAttachmentError(
                (result as DataResult.Error).exception, localAttachmentResult, draftMessage, relationshipId
            )
        }
    }

    /**
     * Bitmap errors are split by their exact message: the 50 MB text gives the too-large error,
     * and any other bitmap error the upload problem dialog. Other errors get the no-internet popup
     * when MessageDraftRules says so, or the retry dialog otherwise. Both of those carry the local
     * file and the request.
     */
    private fun handleAddAttachmentError(
        error: Throwable?,
        localAttachmentResult: DataResult<LocalAttachment>?,
        draftMessageRequest: DraftMessage,
        messageRelId: String
    ) {
        mutableViewEvents.value =
            if (error is BitmapUtils.BitmapException) {
                if (error?.message == "File size large than 50 MB") {
                    SingleEvent(CreateMessageEvent.ShowAttachmentFileTooLargeError)
                } else {
                    SingleEvent(CreateMessageEvent.ShowAttachmentUploadProblemDialog)
                }
            } else {
                if (MessageDraftRules.showNoInternetPopup(error)) {
                    SingleEvent(
                        CreateMessageEvent.ShowNoInternetPopupForAddAttachmentApi(
                            "Add Attachment", messageRelId,
                            draftMessageRequest, localAttachmentResult
                        )
                    )
                } else {
                    SingleEvent(
                        CreateMessageEvent.ShowRetryAddAttachmentUploadDialog(localAttachmentResult, draftMessageRequest, messageRelId)
                    )
                }
            }
    }

    /**
     * Repeats only the upload step with the file processed earlier, skipping file processing, and
     * sends the result to the same handler as the first attempt. A null local result becomes a
     * "File error" Error, which then goes through handleAddAttachmentError.
     */
    fun handleAddAttachmentRetry(
        localAttachmentResult: DataResult<LocalAttachment>?,
        draftMessage: DraftMessage,
        relId: String
    ) {
        disposables.add(
            retryAddAttachment(
                    localAttachmentResult,
                    draftMessage, relId
                ).iOSubscribeMainThreadObserve()
                .doOnSubscribe { setLoadingState(true) }
                .subscribe({ result ->
                    handleAddAttachmentResult(result, localAttachmentResult, draftMessage, relId)
                }, { error ->
                    setLoadingState(false)
                    mutableViewEvents.value = SingleEvent(
                        CreateMessageEvent.ShowRetryAddAttachmentUploadDialog(localAttachmentResult, draftMessage, relId)
                    )
                    logger.e(TAG, "Add attachment error: " + error.localizedMessage)
                })
        )
    }

    /**
     * Any result that is not Success, null included, maps to an empty list, so the draft is still
     * shown without attachments.
     */
    private fun mapAttachmentResult(result: DataResult<List<LocalAttachment>>?): List<AttachmentDataItemState> {
        return if (result is DataResult.Success) {
            result.data.map { it.getAttachmentDataItem() }
        } else {
            emptyList()
        }
    }

    /**
     * Draft-enabled regions go through handleLocalAttachment. Other regions attach straight to the
     * message id stored in the local attachment, through addEpicAttachment.
     */
    private fun retryAddAttachment(
        localAttachmentResult: DataResult<LocalAttachment>?,
        draftMessage: DraftMessage, relId: String
    ): Single<DataResult<List<LocalAttachment>>> {
        return when (localAttachmentResult) {
            is DataResult.Success -> if (isDraftRegionEnabled()) handleLocalAttachment(
                localAttachmentResult.data,
                draftMessage, relId
            ) else addEpicAttachment(localAttachmentResult, relId)

            is DataResult.Error -> Single.just(
                DataResult.Error(
                    localAttachmentResult.exception
                )
            )
            else -> Single.just(DataResult.Error(Throwable("File error")))
        }
    }

    /**
     * With a stored draft id the file is attached to that draft. Otherwise the save carries the
     * file path, and a failed save becomes an Error carrying its exception, so no upload happens.
     * A save response without an id uploads against "".
     */
    private fun handleLocalAttachment(
        localAttachment: LocalAttachment, draftMessage: DraftMessage,
        relId: String
    ): Single<DataResult<List<LocalAttachment>>> {
        val draftMessageId = viewState.value?.messageId
        val messageId = draftMessageId?.toString() ?: ""
        if (draftMessageId != null && draftMessageId != -1) {
            return attachmentUseCase.addAttachment(messageId, relId, localAttachment) as Single<DataResult<List<LocalAttachment>>>
        }
        // no draft yet: save it first, then attach to the new draft
        return (messagesUseCase.saveDraftMessage(
            relId, draftMessage, localAttachment.filePath
        ) as Single<DataResult<*>>).flatMap { saveResult ->
            if (saveResult is DataResult.Success<*>) {
                val savedMessageId = (saveResult.data as SaveDraftMessageResponse).getMessageId()?.toString() ?: ""
                attachmentUseCase.addAttachment(savedMessageId, relId, localAttachment) as Single<DataResult<List<LocalAttachment>>>
            } else {
                Single.just<DataResult<List<LocalAttachment>>>(DataResult.Error((saveResult as DataResult.Error).exception))
            }
        }
    }

    /**
     * Copies the local attachment, marking it isForReply and binding it to the relationship id and
     * the message id. A null message id becomes "".
     */
    private fun addEpicAttachment(
        localAttachmentResult: DataResult.Success<LocalAttachment>,
        relationshipId: String
    ): Single<DataResult<List<LocalAttachment>>> {
        val attachmentMessageId = localAttachmentResult.data.messageId ?: ""
        val localAttachment = localAttachmentResult.data.copy(
            fileName = localAttachmentResult.data.fileName,
            attachmentType = localAttachmentResult.data.fileName,
            isForReply = true,
            messageId = attachmentMessageId,
            messageRelationshipId = relationshipId
        )
        return attachmentUseCase.addAttachment(
            attachmentMessageId,
            relationshipId,
            localAttachment
        ) as Single<DataResult<List<LocalAttachment>>>
    }

    /**
     * Reports the trace first, then deletes. The last argument is true when the region is not
     * draft-enabled. On success the remaining attachments returned by the server replace
     * attachmentList. An Error result goes to the no-internet popup or a log line, and a stream
     * failure only logs.
     */
    fun deleteDraftAttachment(messageId: String, attachmentId: String, relationId: String) {
        reportDeleteAttachment()
        disposables.add(
            attachmentUseCase.deleteAttachment(
                    messageId, relationId, attachmentId, !isDraftRegionEnabled()
                ).iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    setLoadingState(true)
                }
                .subscribe(
                    { result ->
                        setLoadingState(false)
                        if (result is DataResult.Success<*>) {
                            val attachmentList = (result.data as List<*>).map { (it as LocalAttachment).getAttachmentDataItem() }
                            this.mutableViewState.value = this.mutableViewState.value?.copy(
                                isLoading = false,
                                attachmentList = attachmentList
                            )
                        } else if (result is DataResult.Error) {
                            setLoadingState(false)
                            handleDeleteAttachmentError(result.exception, messageId, attachmentId, relationId)
                        }
                    },
                    {
                        setLoadingState(false)
                        logger.e(TAG, "Draft Delete Attachment Response Error")
                    }
                )
        )
    }

    private fun handleDeleteAttachmentError(
        error: Throwable?,
        messageId: String,
        attachmentId: String,
        relationId: String
    ) {
        if (MessageDraftRules.showNoInternetPopup(error)) {
            mutableViewEvents.value = SingleEvent(
                CreateMessageEvent.ShowNoInternetPopupForDeleteDraftAttachment(
                    "Delete Attachment", messageId, attachmentId, relationId
                )
            )
        } else {
            logger.i(TAG, "Error to Delete Draft Attachment")
        }
    }

    /**
     * The delete starts before the analytics are recorded. The discard event label depends on
     * whether this is a reply.
     */
    fun onDeleteMessageConfirmation(isNavigateSent: Boolean, isReplyMessage: Boolean) {
        deleteDraftMessage(isNavigateSent)
        if (isReplyMessage) {
            recordDiscardModalEvent("message center:reply to provider:discard message modal:yes-discard")
        } else {
            recordDiscardModalEvent("message center:create a message:discard message modal:yes-discard")
        }
    }

    private fun reportDeleteAttachment() {
        traceManager.reportAction("MS-DeleteAttachmentPerformed")
    }

    /**
     * Records the "save as draft" label only; no save starts here.
     */
    fun onDeleteMessageCancel() {
        recordDiscardModalEvent("message center:create a message:discard message modal:dont discard-save as draft")
    }

    fun onDraftDetailsScreenLaunched() {
        recordDraftDetailsViewEvent()
    }

    /**
     * Deletes using the id and relationship stored in state. On success, with isNavigateSent, it
     * marks the send SUCCEEDED and posts MessageSentSuccessfully; otherwise it closes the screen.
     * A stream failure only clears loading and logs.
     */
    fun deleteDraftMessage(isNavigateSent: Boolean) {
        val draftMessageId = viewState.value?.messageId
        val messageRelId = viewState.value?.messageRelId
        traceManager.reportAction("KPM-DeleteDraftActionPerformed")

        disposables.add(
            messageDraftUseCase.deleteDraftMessage(messageRelId.toString(), draftMessageId.toString()).iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    this.mutableViewState.value = viewState.value?.copy(isLoading = true)
                }
                .subscribe(
                    { deleteMessageResult ->
                        this.mutableViewState.value = viewState.value?.copy(isLoading = false)
                        if (deleteMessageResult is DataResult.Success<*>) {
                            logger.d(TAG, "Deleted Draft Message")
                            if (isNavigateSent) {
                                messagesModule.setMessageState(MessagesModule.SendMessageState.SUCCEEDED)
                                this.mutableViewEvents.value = SingleEvent(CreateMessageEvent.MessageSentSuccessfully)
                            } else {
                                this.mutableViewEvents.value = SingleEvent(CreateMessageEvent.CloseCreateMessageScreen)
                            }
                        } else if (deleteMessageResult is DataResult.Error) {
                            handleDeleteDraftError(deleteMessageResult.exception)
                        }
                    },
                    {
                        this.mutableViewState.value = viewState.value?.copy(isLoading = false)
                        logger.e(TAG, "DeleteDraftMessage Error")
                    }
                )
        )
    }

    private fun handleDeleteDraftError(error: Throwable?) {
        if (MessageDraftRules.showNoInternetPopup(error)) {
            this.mutableViewEvents.value =
                SingleEvent(CreateMessageEvent.ShowNoInternetPopupForDeleteDraft("Draft Delete"))
        } else {
            logger.i(TAG, "DeleteDraftMessage Result error")
        }
    }

    /**
     * function for getting attachment from draft reply
     * */
    fun fetchAttachmentForDraftReplyFlow(
        context: Context,
        messageId: Int,
        relationId: String?,
        draftResponse: SaveDraftMessageResponse?
    ) {
        // Needs a real id and a relationship id; otherwise nothing happens, not even a state
        // update. Attachments in the response are saved locally first. If that fails, or there are
        // none, the draft still fills the screen with no attachments.
        if (messageId != -1 && relationId != null) {
            val attachmentList = draftResponse?.getAttachments() ?: emptyList()
            if (attachmentList.isNotEmpty()) {
                disposables.add(
                    attachmentUseCase.saveAttachmentListInLocal(
                            context, messageId.toString(), relationId,
                            attachmentList
                        ).iOSubscribeMainThreadObserve()
                        .doOnSubscribe { setLoadingState(true) }
                        .subscribe({ attachmentResult ->
                            setLoadingState(false)
                            if (attachmentResult is DataResult.Success<*>) {
                                updateDraftWithAttachments(
                                    draftResponse,
                                    relationId,
                                    mapAttachmentResult(attachmentResult as DataResult<List<LocalAttachment>>)
                                )
                            } else if (attachmentResult is DataResult.Error) {
                                updateDraftWithAttachments(draftResponse, relationId, emptyList())
                                logger.e(TAG, "Attachment fetch error: " + attachmentResult.exception)
                            }
                        }, {
                            setLoadingState(false)
                            updateDraftWithAttachments(draftResponse, relationId, emptyList())
                            logger.e(TAG, "Attachment fetch error: " + it.localizedMessage)
                        })
                )
            } else {
                updateDraftWithAttachments(
                    draftResponse, relationId,
                    emptyList()
                )
            }
        }
    }

    /**
     * Pushes a loaded draft into the state: subject, body, the first from and to entries, category
     * texts and their indexes, viewers and attachments, and sets shouldUpdateDraftView. The
     * indexes use the recipient label from the loaded recipient list. If recipients have not
     * loaded yet, that label is "" and the flat category list is searched.
     */
    private fun updateDraftWithAttachments(
        draftMessageResponse: SaveDraftMessageResponse?, relId: String?,
        attachmentDataItems: List<AttachmentDataItemState>
    ) {
        val selectedCategoryIndex = findCategoryIndex(
            draftMessageResponse?.getCategory(),
            getRecipientSpecialty(draftMessageResponse?.let { getToUserId(it) })
        )

        mutableViewState.value =
            mutableViewState.value?.let { currentState ->
                val selectedSubCategoryIndex =
                    findSubCategoryIndex(
                        draftMessageResponse?.getCategory(), draftMessageResponse?.getSubCategory(),
                        getRecipientSpecialty(draftMessageResponse?.let { getToUserId(it) })
                    )
                val toUserId = draftMessageResponse?.let { getToUserId(it) }
                // isDraftSubCategoryOtherQuestion is the isOther flag of the selected category,
                // and false when no category matched.
                currentState.copy(
                    isLoading = false,
                    attachmentList = attachmentDataItems,
                    subject = draftMessageResponse?.getSubject() ?: "",
                    messageBody = draftMessageResponse?.getMessageBody() ?: "",
                    fromValue = draftMessageResponse?.getFrom()?.get(0)?.userName ?: "",
                    toValue = draftMessageResponse?.let { getToUserName(it) },
                    toValueUserID = draftMessageResponse?.let { getToUserId(it) },
                    categoryText = draftMessageResponse?.getCategory() ?: "",
                    subCategoryText = draftMessageResponse?.getSubCategory() ?: "",
                    shouldUpdateDraftView = true,
                    viewers = draftMessageResponse?.getViewers() ?: listOf(),
                    fromRelId = draftMessageResponse?.getFrom()?.get(0)?.relationshipId ?: "",
                    categoryIndex = selectedCategoryIndex,
                    subCategoryIndex = selectedSubCategoryIndex,
                    isDraftSubCategoryOtherQuestion = isOtherCategory(selectedCategoryIndex, getRecipientSpecialty(toUserId))
                )
            }
    }

    /**
     * Finds the recipient with this id in the loaded list and returns getRecipientDisplayName for
     * it. An empty list or a null id gives "". An id with no match gives
     * getRecipientDisplayName(null).
     */
    private fun getRecipientSpecialty(recipientID: String?): String {
        val recipients = viewState.value?.messageRecipientsViewState?.messageRecipientsList ?: emptyList()
        return if (recipients.isNotEmpty() && recipientID != null) {
            getRecipientDisplayName(recipients.find { it.recipientID == recipientID })
        } else {
            ""
        }
    }

    /**
     * Gets the draft, then, only for a successful draft with attachments, saves them locally,
     * pairing both results for one subscriber. In every other case the attachment half is an empty
     * Success. Passing isLoading=false skips the spinner; on success updateDraftWithAttachments
     * clears loading either way.
     */
    fun fetchDraftDetails(context: Context, messageId: String, relationId: String, isLoading: Boolean = true) {
        disposables.add(
            ((messageDraftUseCase.getDraftDetails(relationId, messageId) as Single<DataResult<SaveDraftMessageResponse>>)
                    .flatMap { draftResponse ->
                        if (draftResponse is DataResult.Success) {
                            val attachments = draftResponse.data.getAttachments() ?: emptyList()
                            val hasAttachments = attachments.isNotEmpty()
                            reportDraftDetailsFetched(draftResponse.data)
                            if (hasAttachments) {
                                (attachmentUseCase.saveAttachmentListInLocal(
                                    context, messageId, relationId, attachments
                                ) as Single<DataResult<*>>).map { attachmentResult ->
                                    Pair<DataResult<SaveDraftMessageResponse>, DataResult<List<LocalAttachment>>>(
                                        draftResponse, attachmentResult as DataResult<List<LocalAttachment>>
                                    )
                                }
                            } else {
                                Single.just(
                                    Pair<DataResult<SaveDraftMessageResponse>, DataResult<List<LocalAttachment>>>(
                                        draftResponse, DataResult.Success(emptyList())
                                    )
                                )
                            }
                        } else {
                            Single.just(
                                Pair<DataResult<SaveDraftMessageResponse>, DataResult<List<LocalAttachment>>>(
                                    draftResponse, DataResult.Success(emptyList())
                                )
                            )
                        }
                    }).iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    setLoadingState(isLoading)
                }
                .subscribe({ result ->
                    val draftResult = result.first
                    if (draftResult is DataResult.Success) {
                        logger.d(TAG, "Draft Details Response" + draftResult.data)
                        updateDraftWithAttachments(
                            draftResult.data, relationId, mapAttachmentResult(result.second)
                        )
                    } else if (draftResult is DataResult.Error) {
                        setLoadingState(false)
                        handleDraftDetailsError(draftResult.exception)
                    }
                }, {
                    setLoadingState(false)
                    logger.e(TAG, "Draft Details Response Error")
                })
        )
    }

    private fun handleDraftDetailsError(error: Throwable?) {
        if (MessageDraftRules.showNoInternetPopup(error)) {
            this.mutableViewEvents.value =
                SingleEvent(CreateMessageEvent.ShowNoInternetPopupForDraftDetails("Draft Details"))
        } else {
            logger.i(TAG, "Error to get Draft Details")
        }
    }

    /**
     * Both helpers read only the first to entry. An empty list or a null first entry gives "".
     */
    private fun getToUserName(draftMessageResponse: SaveDraftMessageResponse): String =
        if (draftMessageResponse.getTo().isEmpty()) {
            ""
        } else {
            draftMessageResponse.getTo()[0]?.userName ?: ""
        }

    private fun getToUserId(draftMessageResponse: SaveDraftMessageResponse): String =
        if (draftMessageResponse.getTo().isEmpty()) {
            ""
        } else {
            draftMessageResponse.getTo()[0]?.userId ?: ""
        }

    fun recordCategoryClickEventWithTapCount() {
        recordFunnelEvent2("message center:create a message:doctors office:what brings you here", "ddWhatBrings")
    }

    private fun recordTellUsTap() {
        recordFunnelEvent2("message center:create a message:doctors office:tell us more", "ddTellUs")
    }

    private fun recordSubjectSelectorClick(messageType: IMessageConstant.MessageType) {
        if (messageType == IMessageConstant.MessageType.EPIC) {
            analyticsManager.recordClickEvent("message-center:compose-to-doctor:subject-selector")
        } else {
            analyticsManager.recordClickEvent("message-center:compose-to-member-services:subject-selector")
        }
    }

    /**
     * Four tile types have their own labels. Every other tile, NONE included, falls back to the
     * EPIC or member-services label chosen by messageType.
     */
    fun recordAnalyticsForSubjectClick(
        newTileType: IMessageConstant.NewTileType,
        messageType: IMessageConstant.MessageType
    ) {
        when (newTileType) {
            IMessageConstant.NewTileType.ADVICE_NURSE ->
                analyticsManager.recordClickEvent("message center:create a message:advice nurse:subject selector")

            IMessageConstant.NewTileType.MANAGING_MY_CARE ->
                analyticsManager.recordClickEvent("message center:create a message:managing my care:subject selector")

            IMessageConstant.NewTileType.HEALTHY_LIVING_CLASS ->
                analyticsManager.recordClickEvent("message center:create a message:healthy living class:subject selector")

            IMessageConstant.NewTileType.MEDICAL_RECORDS ->
                analyticsManager.recordClickEvent("message center:create a message:medical records:subject selector")

            else -> recordSubjectSelectorClick(messageType)

        }
    }

    /**
     * The event name and linkInfo_name are the same string, with a tap count of "1".
     * recordDiscardModalEvent builds the same map.
     */
    private fun recordCreateMessageLinkEvent(linkInfoName: String) {
        val params = HashMap<String, String>()
        params["linkInfo_name"] = linkInfoName
        params["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(linkInfoName, params)
    }

    private fun recordDiscardModalEvent(linkInfoName: String) {
        val params = HashMap<String, String>()
        params["linkInfo_name"] = linkInfoName
        params["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(linkInfoName, params)
    }

    private fun recordDraftDetailsViewEvent() {
        val params = HashMap<String, String>()
        params["linkInfo_name"] = "message center:draft message details view"
        params["linkInfo_tap"] = "1"
        analyticsManager.recordEvent("message center:draft message details view", params)
    }

    private fun recordDiscardMessageModalScreenView() {
        val params = HashMap<String, String>()
        params["page_category_primaryCategory"] = "Messages"
        analyticsManager.recordScreenView("Messages:Create Message:discard-message-modal", params)
    }

    /**
     * A blank subcategory is reported as "Nothing Selected". Example: category "Billing" with ""
     * ends in "what brings you here:Billing|tell us more:Nothing Selected".
     */
    private fun recordWhatBringsYou(selectedCategory: String, subject: String) {
        if (subject.isKpBlank()) {
            recordDoctorsOfficeSendEvent("message center:doctors office:what brings you here:$selectedCategory|tell us more:Nothing Selected")
        } else {
            recordDoctorsOfficeSendEvent("message center:doctors office:what brings you here:$selectedCategory|tell us more:$subject")
        }
    }

    /**
     * Example: with a maximum of 5 from MessageStore, 4 held attachments post LaunchCamera, and 5
     * post the limit dialog carrying 5.
     */
    fun checkAttachmentLimitBeforeAttachmentNavigation() {
        val maxAttachmentSize = messageSingleton.getAttachmentMaxNumber()
        if ((viewState.value?.attachmentList ?: emptyList()).size < maxAttachmentSize) {
            mutableViewEvents.value = SingleEvent(CreateMessageEvent.LaunchCamera)
        } else {
            mutableViewEvents.value =
                SingleEvent(CreateMessageEvent.AddAttachmentLimitDialog(maxAttachmentSize))
        }
    }

    private fun recordFunnelEvent(funnelStep: String, linkInfoName: String) {
        val params = HashMap<String, String>()
        params["funnel_name"] = "message center"
        params["funnel_step"] = funnelStep
        params["linkInfo_name"] = linkInfoName
        params["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(linkInfoName, params)
    }

    private fun recordDoctorsOfficeSendEvent(messageSenderReceiverName: String) {
        val params = HashMap<String, String>()
        params["linkInfo_name"] = "message center:create a message:doctors office:send"
        params["linkInfo_tap"] = "1"
        params["adhoc_two"] = messageSenderReceiverName
        analyticsManager.recordEvent(
            "message center:create a message:doctors office:send",
            params
        )
    }

    /**
     * Only REPLY-state messages are reported. sendMessageFromCreateMessage builds NEW ones, so its
     * sends never reach this event. When attachments exist, their count and total size, rounded by
     * BitmapUtils.roundTwoDecimals, are added.
     */
    private fun recordReplySentEvent(message: Message) {
        if (message.state == Message.State.REPLY) {
            val params = HashMap<String, String>()
            if (message.messageAttachments != null && message.messageAttachments.size > 0) {
                params["message_center_file_attached"] = "1"
                params["message_center_files_uploaded"] = message.messageAttachments.size.toString()
                val messageAttachments = message.messageAttachments
                params["message_center_size"] = BitmapUtils.roundTwoDecimals(
                    calculateAttachmentSize(messageAttachments)
                ).toString()
                params["funnel_name"] = "message center: attachments  submitted"
                params["linkInfo_tap"] = "1"
            }
            params["funnel_name"] = "message center"
            params["funnel_step"] = "reply sent"
            params["linkInfo_name"] = "message center: reply sent"
            params["linkInfo_tap"] = "1"
            analyticsManager.recordEvent("message center: reply sent", params)
        }
    }

    fun shouldSubjectClickable(isCategory: Boolean) {
        mutableViewState.value = mutableViewState.value?.copy(
            shouldSubjectClickable =
            isCategory
        )
    }

    fun showEmptyMessageErrorDialog() {
        mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowEnterRecipientToSaveError)
    }

    /**
     * Checks in order: a given recipient's non-blank id, then toValueUserID looked up in the
     * loaded list, then "". Example: a recipient with a blank id and toValueUserID "42" resolves
     * to the loaded recipient "42", or to "" if none is found or the proxy is null.
     */
    private fun resolveRecipientId(
        messageRecipient: MessageRecipient?, recipientId: String, proxy: Proxy?
    ): String = when {
        messageRecipient != null -> {
            if (messageRecipient.recipientID.isKpBlank()) {
                findRecipient(recipientId, proxy).recipientID ?: ""
            } else {
                messageRecipient.recipientID ?: ""
            }
        }
        recipientId.isNotKpBlank() -> findRecipient(recipientId, proxy).recipientID ?: ""
        else -> ""
    }

    /**
     * Never returns null. Callers get a placeholder with empty fields when the proxy is null or no
     * id matches, so they can read recipientID directly.
     */
    private fun findRecipient(idToFind: String?, proxy: Proxy?): MessageRecipient {
        val emptyRecipient =
            MessageRecipient(
                false,
                "",
                "",
                "",
                ""
            )
        val recipientsList: List<MessageRecipient> =
            mutableViewState.value?.messageRecipientsViewState?.messageRecipientsList ?: emptyList()
        return if (proxy != null) recipientsList.find { it.recipientID == idToFind } ?: emptyRecipient
        else emptyRecipient
    }

    /**
     * Adds a counter key built from valueCount. Example: "ddTellUs" adds "messages.DO.ddTellUs" =
     * "1" beside the link name and tap count.
     */
    private fun recordFunnelEvent2(eventName: String, valueCount: String) {
        val params = HashMap<String, String>()
        params["linkInfo_name"] = eventName
        params["linkInfo_tap"] = "1"
        params["messages.DO.$valueCount"] = "1"
        analyticsManager.recordEvent(eventName, params)
    }

    private fun recordSeeRecommendationsClick() =
        recordClickEvent("message center:create a message:doctors office:see recommendations")

    /**
     * Common method to record click event
     */
    fun recordClickEvent(eventName: String) = analyticsManager.recordClickEvent(eventName)

    fun recordOutOfOfficeScreenLoadEvent() {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName("create-message", "create-message:ooo-modal")
    }

    /**
     * Starts the auto-save timer when auto-save is enabled for the user's region;
     * every tick emits an auto-save event.
     */
    fun initAutoSaveDraft() {
        // The interval comes from MessageDraftRules and the message config. Each tick only posts
        // SaveDraftMessage and builds no request itself. A stream error is logged, and the timer
        // ends with it.
        if(isAutoSaveDraftEnabled()) {
            disposables.add(
                messagesUseCase.autoSaveDraft(
                        MessageDraftRules.getAutoSaveTimeForMsgInSecs(messagesUseCase.getMessageConfig()).toLong()
                    ).iOSubscribeMainThreadObserve()
                    .subscribe(
                        { emitAutoSaveDraftEvent() },
                        { error -> logger.e(TAG, "$error") }
                    )
            )
        }
    }

    private fun emitAutoSaveDraftEvent() {
        mutableViewEvents.value = SingleEvent(CreateMessageEvent.SaveDraftMessage)
    }

    /**
     * Checks whether auto-save of drafts is enabled for the logged-in user's region.
     */
    private fun isAutoSaveDraftEnabled(): Boolean {
        val isAutoSaveRegionEnabled =
            MessageDraftRules.isCurrentRegionEnabledForAutoSaveDraft(
                kpSessionManager.loggedInUserRegion,
                messagesUseCase.getMessageConfig()
            )
        return isAutoSaveRegionEnabled
    }

    /**
     * Prefers the region that initialize stored in state, and asks the use case only when that is
     * null.
     */
    private fun getLoggedInUserRegion(): String =
        viewState.value?.loggedInUserRegion ?: createMessageUseCase.fetchLoggedInUserRegion()

    /**
     * True for any stored id other than -1. handleSendMessageSuccess uses it to decide whether a
     * successful send must also delete the draft.
     */
    private fun hasSavedDraft() =
        mutableViewState.value?.messageId != null && mutableViewState.value?.messageId != -1

    /**
     * Both the self entitlement and the feature toggle must be on. The next check follows the same
     * rule with its own entitlement and toggle.
     */
    private fun isNewTilesEnabled(): Boolean =
        entitlementsManager.hasEntitlementForSelf(Entitlement.KP_MESSAGE_TILES) && featureToggleManager.isFeatureEnabled(FeatureToggle.SHOW_NEW_TILES) // CheckEntitlements

    private fun isNewTilesZaRegionEnabled(): Boolean =
        entitlementsManager.hasEntitlementForSelf(Entitlement.KP_MESSAGE_TILES_ZA_REGION) && featureToggleManager.isFeatureEnabled(FeatureToggle.SHOW_NEW_TILES_ZA_REGION) // CheckEntitlements

    /**
     * Maps the tile string to its selection event. Four of the six named tiles also record a
     * funnel event first. An unknown string posts NoTileSelected, while a blank one posts nothing.
     */
    private fun handleMessageTileClick(messageTileType: String?) {
        if (messageTileType.isKpBlank()) return
        when (messageTileType) {
            MessageTileType.DOCTOR_OFFICE.value -> {
                mutableViewEvents.value = SingleEvent(CreateMessageEvent.DoctorTileSelected)
            }
            MessageTileType.MEMBER_SERVICE.value -> {
                mutableViewEvents.value = SingleEvent(CreateMessageEvent.MemberServicesTileSelected)
            }
            MessageTileType.ADVICE_NURSE.value -> {
                recordFunnelEvent("create a message:advice nurse", "Message Center:create a message:advice nurse")
                mutableViewEvents.value = SingleEvent(CreateMessageEvent.AdviceNurseTileSelected)
            }
            MessageTileType.MANAGING_MY_CARE.value -> {
                recordFunnelEvent("create a message:managing my care", "Message Center:create a message:managing my care")
                mutableViewEvents.value = SingleEvent(CreateMessageEvent.ManagingMyCareTileSelected)
            }
            MessageTileType.HEALTHY_LIVING_CLASS.value -> {
                recordFunnelEvent(
                    "create a message:healthy living class request",
                    "Message Center:create a message:healthy living class request"
                )
                mutableViewEvents.value = SingleEvent(CreateMessageEvent.HealthyLivingClassTileSelected)
            }
            MessageTileType.MEDICAL_RECORDS.value -> {
                recordFunnelEvent("create a message:medical records", "Message Center:create a message:medical records")
                mutableViewEvents.value = SingleEvent(CreateMessageEvent.MedicalRecordsTileSelected)
            }
            else -> {
                mutableViewEvents.value = SingleEvent(CreateMessageEvent.NoTileSelected)
            }
        }.exhaustive
    }

    // Member services is only shown with MyChart enabled
    private fun shouldShowMessageTile(messageTileType: String?): Boolean {
        // Example: null or DOCTOR_OFFICE gives true, and MEMBER_SERVICE gives whatever
        // isMyChartEnabled returns. `or` evaluates both sides, so isMyChartEnabled is called every
        // time.
        return !messageTileType.equals(MessageTileType.MEMBER_SERVICE.value) or messagesUseCase.isMyChartEnabled()
    }

    /**
     * Sets the action bar according to whether the draft flow is enabled for the user's region.
     */
    fun setActionBar() {
        mutableViewEvents.value = if (isDraftRegionEnabled()) {
            SingleEvent(CreateMessageEvent.ShowDraftDeleteButton)
        } else {
            SingleEvent(CreateMessageEvent.ShowDefaultActionBar)
        }
    }

    /**
     * Checks whether the draft flow is enabled for the logged-in user's region.
     */
    private fun isDraftRegionEnabled(): Boolean {
        // Computed fresh on each call from the session region and the message config. It picks the
        // attachment upload path, the action bar variant and the delete flag passed to
        // deleteAttachment.
        val loggedInUseRegion = kpSessionManager.loggedInUserRegion
        val isRegionDraftEnabled =
            MessageDraftRules.isCurrentRegionEnabledForDraft(
                loggedInUseRegion,
                messagesUseCase.getMessageConfig()
            )
        return isRegionDraftEnabled
    }

    /**
     * Applies only when MessageStore has confidentiality enabled and delegates are given. Each
     * non-self delegate marked isViewer becomes a ViewersItem of name and relationship id, with ""
     * as its third value. Otherwise the list is empty.
     */
    private fun getViewersFromDelegates(delegates: List<MessageDelegate>?): List<ViewersItem> {
        return when {
            messageSingleton.isMessageConfidentialityEnabled && delegates != null -> {
                (delegates.filter { !it.isSelf() && it.isViewer })
                    .map {
                        ViewersItem(
                            it.name,
                            it.relationshipId,
                            ""
                        )
                    }
            }
            else -> emptyList()
        }
    }

    /**
     * Builds a new recipient sub-state from the response, with the prepared recipient list and the
     * subjects. It then posts DismissProgress to close any dialog that onRecipientClicked opened.
     */
    private fun handleLoadRecipientsSuccess(messageRecipientsResponse: MessageRecipientsResponse) {
        mutableViewState.value = viewState.value?.copy(
            messageRecipientsViewState = RecipientAndSubjectViewState(
                messageRecipientsList = prepareRecipientList(messageRecipientsResponse.messageRecipientsList),
                subjectsList = messageRecipientsResponse.subjectsList ?: emptyList(),
                isRecipientLoading = false,
                isSubjectLoadedForSelf = true
            )
        )
        mutableViewEvents.value = SingleEvent(CreateMessageEvent.DismissProgress)
    }

    /**
     * Leaves the recipient list at the sub-state's default and marks loading done. It then posts
     * either the no-internet popup, carrying the relationship id, or the generic recipient error
     * dialog.
     */
    private fun handleLoadRecipientsError(error: Throwable?, messageRelationId: String) {
        mutableViewState.value =
            viewState.value?.copy(
                messageRecipientsViewState = RecipientAndSubjectViewState(
                    isRecipientLoading = false,
                    isSubjectLoadedForSelf = true
                )
            )
        if (MessageDraftRules.showNoInternetPopup(error)) {
            mutableViewEvents.value = SingleEvent(
                CreateMessageEvent.ShowNoInternetPopupForLoadRecipient(
                    "Load Recipient",
                    messageRelationId
                ))
        } else {
            mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowRecipientErrorDialog)
        }
    }

    /**
     * -1 gives false. Any other position reads the category from the list that findCategoryIndex
     * searched, because both calls get the same recipient label.
     */
    private fun isOtherCategory(position: Int, selectedRecipient: String?): Boolean {
        return if (position != -1) {
            getCategoriesForRecipient(selectedRecipient)[position].isOther
        } else false
    }

    /**
     * Clears loading and sets the module's send state to CLEARED. Only a status 413 whose parsed
     * fault string is "Body buffer overflow" gets the total-size error. Every other failure,
     * including a null error, gets the failed dialog carrying the message.
     */
    private fun handleSendMessageError(error: Throwable?, message: Message) {
        setLoadingState(false)
        messagesModule.setMessageState(MessagesModule.SendMessageState.CLEARED)
        if (error != null) {
            val apiException = error as RemoteApiException
            val errorResponse = apiException.responseErrorBody?.parseSendMessageErrorJson()
            val httpStatusCode = apiException.remoteApiError.httpStatusCode
            if (httpStatusCode == 413 && errorResponse != null) {
                if (errorResponse.fault?.faultString.equals("Body buffer overflow")) {
                    mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowTotalAttachmentSizeExceededError)
                    return
                }
            }
        }
        mutableViewEvents.value = SingleEvent(CreateMessageEvent.ShowMessageFailedDialog(message))
    }

    /**
     * From doctor selection, it marks SUCCEEDED and goes to find doctor even when a draft exists.
     * Without a saved draft it marks SUCCEEDED and posts MessageSentSuccessfully. With a saved
     * draft, loading stays on until deleteDraftMessage(true) finishes and posts the success
     * itself.
     */
    private fun handleSendMessageSuccess(isFromDoctorSelection: Boolean) {
        if (isFromDoctorSelection) {
            setLoadingState(false)
            messagesModule.setMessageState(MessagesModule.SendMessageState.SUCCEEDED)
            mutableViewEvents.value = SingleEvent(CreateMessageEvent.NavigateToFindDoctor)
        } else if (!hasSavedDraft()) {
            setLoadingState(false)
            messagesModule.setMessageState(MessagesModule.SendMessageState.SUCCEEDED)
            mutableViewEvents.value = SingleEvent(CreateMessageEvent.MessageSentSuccessfully)
        } else {
            // the sent message replaces the saved draft
            deleteDraftMessage(true)
        }
    }

    /**
     * Loads the stored attachments for the current draft id ("" when there is none) before
     * sending. Only a Success adds them and sets their count; any other result sends the message
     * without attachments. Loading starts on subscribe and is turned off by the handlers or by
     * deleteDraftMessage.
     */
    fun sendMessage(message: Message, isFromDoctorSelection: Boolean) {
        val messageId = viewState.value?.messageId?.toString() ?: ""
        disposables.add(
            (attachmentUseCase.getAttachmentList(messageId, message.relId)
                    .flatMap { attachments ->
                        // The stored attachments go with the message (as SendMessageWithAttachments
                        // does); the message is sent through the messages use case.
                        if (attachments is DataResult.Success<*>) {
                            message.messageAttachments = (attachments.data as Iterable<*>).map { (it as LocalAttachment).getMessageAttachment() }
                            message.setNumberOfAttachments(message.messageAttachments.size.toString())
                        }
                        reportSendMessageAction(message)
                        messagesUseCase.sendMessage(message)
                    }).iOSubscribeMainThreadObserve()
                .doOnSubscribe { setLoadingState(true) }
                .subscribe({ result ->
                    if (result is DataResult.Success<*>) {
                        handleSendMessageSuccess(isFromDoctorSelection)
                        // The reply analytics run after the success handling and fire only for
                        // REPLY messages.
                        recordReplySentEvent(message)
                    } else {
                        handleSendMessageError((result as DataResult.Error).exception, message)
                        logger.i(TAG, "sendMessage Result: $result")
                    }
                }, { error ->
                    handleSendMessageError(null, message)
                    // A stream failure passes null, so it always gets the failed dialog, never the
                    // size error.
                    logger.e(TAG, "sendMessage Error: " + error.localizedMessage)
                })
        )
    }

    /**
     * Changes only isLoading, and does nothing while the state is null.
     */
    private fun setLoadingState(isLoading: Boolean) {
        mutableViewState.value = viewState.value?.copy(isLoading = isLoading)
    }

    private fun reportCreateMessageScreenLoaded(isFromDraft: Boolean) {
        val params = HashMap<String, String>()
        params["isFromDraft"] = isFromDraft.toString()
        params["isMyChartEnableD"] = messagesUseCase.isMyChartEnabled().toString()
        traceManager.reportValuesForAction("MS-CreateMessageScreenLoaded", params)
    }

    private fun reportDraftDetailsFetched(draftResponse: SaveDraftMessageResponse) {
        val params = HashMap<String, String>()
        params["hasAttachment"] = (!draftResponse.getAttachments().isNullOrEmpty()).toString()
        params["messageType"] = draftResponse.getSystem() ?: ""
        traceManager.reportValuesForAction("MS-FetchDraftDetails", params)
    }

    /**
     * isAutoSave is the inverse of isNotAutoSaveDraft; for example, an explicit save reports
     * "false".
     */
    private fun reportSaveDraftAction(messageType: String, isNotAutoSaveDraft: Boolean) {
        val params = HashMap<String, String>()
        params["messageType"] = messageType
        params["hasAttachment"] = "0"
        params["isAutoSave"] = (!isNotAutoSaveDraft).toString()
        traceManager.reportValuesForAction("MS-SaveDraftMessageActionPerformed", params)
    }

    /**
     * Attachment content types are numbered from 1. Example: two attachments add attachmentType1
     * and attachmentType2, and a null type is sent as "".
     */
    private fun reportSendMessageAction(message: Message) {
        val params = HashMap<String, String>()
        params["messageType"] = message.system ?: ""
        val attachmentCount = message.messageAttachments?.size ?: 0
        params["hasAttachment"] = (attachmentCount > 0).toString()
        if (!message.messageAttachments.isNullOrEmpty()) {
            var attachmentIndex = 1
            for (attachment in message.messageAttachments) {
                params["attachmentType$attachmentIndex"] = attachment.contentType ?: ""
                attachmentIndex++
            }
        }
        traceManager.reportValuesForAction("MS-SendMessageActionPerformed", params)
    }

    /**
     * Every log line in this class uses TAG.
     */
    companion object {
        private const val TAG = "Messages:CreateMessageViewModel"
    }
}
