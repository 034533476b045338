/*
 * Defines the closed set of one-time events for the create message screen as subtypes of one
 * sealed class that also implements ViewModelMarker. Events that need inputs are data classes
 * carrying what a handler needs to act or retry, such as the draft, relationship and message ids,
 * a wrapped attachment result, or dialog text. Events without inputs are singleton objects.
 * Because the hierarchy is sealed, any `when` expression over CreateMessageEvent without an else
 * branch has to list every subtype, so adding a subtype breaks such handlers until they cover it.
 */
package org.kp.m.messages.createmessage.viewmodel

import android.net.Uri
import org.kp.m.commons.model.Message
import org.kp.mobile.core.DataResult
import org.kp.m.messages.composeepicmessage.repository.local.LocalAttachment
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage

/**
 * Most subtypes are internal to the module; only the two no-internet draft popups at 14 and 21 are
 * public, so they can be built or matched outside it.
 */
sealed class CreateMessageEvent : ViewModelMarker {
    internal data class ShowMessageFailedDialog(val message: Message) : CreateMessageEvent()
    /**
     * Carries the draft with its message type, relationship id and the Int id of the last saved
     * message, which separates this update case from the save case at 21.
     */
    data class ShowNoInternetPopupForUpdateDraftMessage(
        val messageType: String,
        val messageRelId: String,
        val draftMessage: DraftMessage,
        val lastSavedMessageId: Int
    ) : CreateMessageEvent()

    /**
     * Holds only the relationship id and the draft, with no message type or saved id, since this
     * case covers a draft not yet saved.
     */
    data class ShowNoInternetPopupForSaveDraftMessage(
        val messageRelId: String,
        val draftMessage: DraftMessage
    ) : CreateMessageEvent()

    /**
     * The name is nullable, and a null is carried as is, so the receiver must accept a missing
     * category, recipient or speciality.
     */
    internal data class NavigateToCategoriesBottomSheetFragment(val categoryRecipientOrSpecialityName: String?) :
        CreateMessageEvent()

    /**
     * Carries the whole Proxy value rather than an id.
     */
    internal data class NoProviderPopup(val proxy: Proxy): CreateMessageEvent()

    /**
     * Same nullable payload as the categories event at 26, kept as a separate type so handlers can
     * route the two cases apart.
     */
    internal data class NavigateToSubCategoriesBottomSheetFragment(val categoryRecipientOrSpecialityName: String?) :
        CreateMessageEvent()

    internal data class NavigateToRecommendationsScreen(val categoryRecipientOrSpecialityName: String?) :
        CreateMessageEvent()

    /**
     * These no-internet events keep the message type so the interrupted step can be matched to its
     * screen; the trailing commas at 42 and 46 are allowed by Kotlin.
     */
    internal data class ShowNoInternetPopupForLoadRecipient(
        val messageType: String,
        val relId: String
    ) : CreateMessageEvent()

    internal data class ShowNoInternetPopupForDraftDetails(
        val messageType: String,
    ) : CreateMessageEvent()

    internal data class ShowNoInternetPopupForDeleteDraft(
        val messageType: String,
    ) : CreateMessageEvent()

    /**
     * The attachment result is nullable and wrapped in DataResult, so a handler may get no result
     * or one holding either success or failure.
     */
    internal data class ShowNoInternetPopupForAddAttachmentApi(
        val messageType: String,
        val relationshipId: String,
        val draftMessage: DraftMessage,
        val localAttachmentResult: DataResult<LocalAttachment>?
    ) : CreateMessageEvent()

    /**
     * All three ids are Strings here, although the Int id at 14 suggests message ids also exist as
     * numbers elsewhere.
     */
    internal data class OnDeleteDraftAttachmentClickEvent(
        val messageId: String,
        val attachmentId: String,
        val relationId: String
    ) : CreateMessageEvent()

    internal data class PopulateMessageResult(val message: Message) : CreateMessageEvent()
    internal data class OnPreviewClickEvent(val filePath: String) : CreateMessageEvent()
    /**
     * The PDF preview takes a Uri, while the preview at 64 takes a plain file path String.
     */
    internal data class OnPreviewPdfClickEvent(val uri: Uri) : CreateMessageEvent()
    /**
     * Holds the same ids as the delete-attachment click at 57, plus the message type.
     */
    internal data class ShowNoInternetPopupForDeleteDraftAttachment(
        val messageType: String,
        val messageId: String,
        val attachmentId: String,
        val relationId: String
    ) : CreateMessageEvent()

    /**
     * Holds the same draft, relationship id and attachment result as 50 but in a different order
     * and without a message type, so positional construction must follow this declared order.
     */
    internal data class ShowRetryAddAttachmentUploadDialog(
        val localAttachmentResult: DataResult<LocalAttachment>?,
        val draftMessage: DraftMessage,
        val relId: String
    ) : CreateMessageEvent()

    /**
     * Carries the size limit as a plain Int for the dialog to show.
     */
    internal data class AddAttachmentLimitDialog(val attachmentMaxSize: Int) : CreateMessageEvent()
    /**
     * All four strings are nullable, so the dialog must handle a missing title, body, OK label or
     * learn-more label.
     */
    internal data class ShowMyChartTransitionInfoDialog(val alertTitle: String? , val alertBody: String?, val okText : String?, val learnMoreText:String?) :
        CreateMessageEvent()
    
    /**
     * Each object is a single instance with identity equality, so `==` and `is` checks against it
     * give the same result.
     */
    internal object CloseCreateMessageScreen : CreateMessageEvent()
    internal object DismissProgress : CreateMessageEvent()
    internal object LaunchCamera : CreateMessageEvent()
    internal object LaunchFilePicker : CreateMessageEvent()
    internal object NavigateToInbox : CreateMessageEvent()
    internal object OnAddAttachmentClickEvent : CreateMessageEvent()
    internal object OnCancelClickEvent : CreateMessageEvent()
    internal object OnCloseClickEvent : CreateMessageEvent()
    internal object OnDeleteDraftClickEvent : CreateMessageEvent()
    internal object OnDiscardClickEvent : CreateMessageEvent()
    internal object OnLearnMoreClickEvent : CreateMessageEvent()
    internal object OnRecipientClickEvent : CreateMessageEvent()
    internal object OnRemoveAttachmentClickEvent : CreateMessageEvent()
    internal object OnSaveDraftClickEvent : CreateMessageEvent()
    internal object OnSendClickEvent : CreateMessageEvent()
    internal object OnSubjectClickEvent : CreateMessageEvent()
    internal object OnTakePhotoClickEvent : CreateMessageEvent()
    internal object OnUploadFileClickEvent : CreateMessageEvent()
    internal object OpenCamera : CreateMessageEvent()
    internal object OpenDocumentPicker : CreateMessageEvent()
    internal object OpenGallery : CreateMessageEvent()
    internal object OpenSettings : CreateMessageEvent()
    internal object PermissionDenied : CreateMessageEvent()
    internal object PermissionGranted : CreateMessageEvent()
    internal object PermissionRationale : CreateMessageEvent()
    internal object PhotoCaptured : CreateMessageEvent()
    internal object PhotoSelectionCancelled : CreateMessageEvent()
    internal object PlayAccessibilityAnnouncement : CreateMessageEvent()
    internal object RefreshAttachments : CreateMessageEvent()
    internal object ScrollToBottom : CreateMessageEvent()
    internal object ShowAttachmentOptions : CreateMessageEvent()
    internal object ShowProgressDialog : CreateMessageEvent()
    internal object ShowRecipientErrorDialog : CreateMessageEvent()

    /**
     * The create message screen's events, under the names its fragment and the reply screen handle
     * (tile routing, selections, draft save and send outcomes, attachment errors, action bar).
     */
    internal object AddAttachmentClicked : CreateMessageEvent()
    internal object AdviceNurseTileSelected : CreateMessageEvent()
    internal object DoctorTileSelected : CreateMessageEvent()
    internal object HealthyLivingClassTileSelected : CreateMessageEvent()
    internal object ManagingMyCareTileSelected : CreateMessageEvent()
    internal object MedicalRecordsTileSelected : CreateMessageEvent()
    internal object MemberServicesTileSelected : CreateMessageEvent()
    internal object MessageSentSuccessfully : CreateMessageEvent()
    internal object NavigateToFindDoctor : CreateMessageEvent()
    internal object NavigateToMedicalEmergency : CreateMessageEvent()
    internal object NavigateToMessagePrivacy : CreateMessageEvent()
    internal object NoTileSelected : CreateMessageEvent()
    internal object SaveDraftMessage : CreateMessageEvent()
    internal object SaveMessageClicked : CreateMessageEvent()
    internal object ShowAttachmentActionBar : CreateMessageEvent()
    internal object ShowAttachmentFileTooLargeError : CreateMessageEvent()
    internal object ShowAttachmentUploadProblemDialog : CreateMessageEvent()
    internal object ShowDefaultActionBar : CreateMessageEvent()
    internal object ShowDraftDeleteButton : CreateMessageEvent()
    internal object ShowDraftSavedToast : CreateMessageEvent()
    internal object ShowEnterRecipientToSaveError : CreateMessageEvent()
    internal object ShowFromSelection : CreateMessageEvent()
    internal object ShowMessageTypeSelection : CreateMessageEvent()
    internal object ShowRecipientSelection : CreateMessageEvent()
    internal object ShowSubjectSelection : CreateMessageEvent()
    internal object ShowTotalAttachmentSizeExceededError : CreateMessageEvent()

    /** The message states the create message screen's action bar shows. */
    internal object PerformTextAreaTouchMoveEvent : CreateMessageEvent()
    /**
     * These objects carry no data, so the new state is given only by which subtype is sent.
     */
    internal object UpdateMessageStateToEdit : CreateMessageEvent()
    internal object UpdateMessageStateToPending : CreateMessageEvent()
    internal object UpdateMessageStateToReply : CreateMessageEvent()
    internal object UpdateMessageStateToSent : CreateMessageEvent()
}
