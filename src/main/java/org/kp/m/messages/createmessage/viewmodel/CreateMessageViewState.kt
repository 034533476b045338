package org.kp.m.messages.createmessage.viewmodel

import org.kp.m.commons.model.Message
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.messages.IMessageConstant
import org.kp.m.messages.categories.repository.remote.responsemodel.CategoriesGroup
import org.kp.m.messages.categories.repository.remote.responsemodel.Category2
import org.kp.m.messages.createmessage.viewmodel.itemstates.RecipientAndSubjectViewState
import org.kp.m.messages.data.model.AttachmentDataItemState
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage
import org.kp.mobile.messages.repository.remote.requestmodels.ViewersItem

/**
 * View state of the create message screen.
 */
@Suppress("LongParameterList")
data class CreateMessageViewState(
    val categoryTitleTextView: String? = null,
    val categoryTitleTextViewADA: String? = null,
    val subCategoryTitleTextView: String? = null,
    val subCategoryTitleTextViewADA: String? = null,
    val seeRecommendationTitleTextView: String? = null,
    val categoryList: List<Category2> = listOf(),
    val groupCategoryList: List<CategoriesGroup> = listOf(),
    val isRecommendationsAvailable: Boolean = false,
    val isLoggedInUserFromScalRegion: Boolean = false,
    val isLoggedInUserFromColRegion: Boolean = false,
    val position: Int? = null,
    val proxy: Proxy? = null,
    val isNewTileEnabled: Boolean = false,
    val isGATileEnabled: Boolean = false,
    val loggedInUserRegion: String? = null,
    val isLoading: Boolean = true,
    val messageId: Int? = null,
    val messageRelId: String? = null,
    val draftMessage: DraftMessage? = null,
    val attachmentList: List<AttachmentDataItemState>? = null,
    val subject: String? = null,
    val messageBody: String? = null,
    val fromValue: String? = null,
    val messageTileType: String? = null,
    val emergencyReviewDisclaimers: String? = null,
    var toValue: String? = null,
    val toValueUserID: String? = null,
    val system: IMessageConstant.MessageType? = null,
    var categoryText: String? = null,
    var subCategoryText: String? = null,
    val message: Message? = null,
    val attachmentIds: List<String> = listOf(),
    val shouldUpdateDraftView: Boolean = false,
    val viewers: List<ViewersItem> = listOf(),
    val fromRelId: String? = null,
    val categoryIndex: Int = -1,
    val subCategoryIndex: Int = -1,
    val messageRecipientsViewState: RecipientAndSubjectViewState? = null,
    val bodyText: String? = null,
    val fromText: String? = null,
    val subjectText: String? = null,
    val subCategory: String? = null,
    val isUserEntitledToCategories:Boolean = false,
    val isFromDraft:Boolean =false,
    val isUserMyChartEnabled: Boolean? = false,
    val shouldSubjectClickable: Boolean = true,
    val isDoctorOfficeOrMyChartView: Boolean = true,
    val isInitializationCompleted:Boolean = false,
    val attachmentAccessibilityState: Int = 2,
    val isDraftSubCategoryOtherQuestion: Boolean = false,
)
