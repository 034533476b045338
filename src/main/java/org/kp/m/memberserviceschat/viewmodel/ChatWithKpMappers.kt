/*
 * Turns a member services chat intent response into ChatWithKp entries, then into click-to-chat
 * item states for display. getChatWithKpList picks the response list that matches the entry point.
 * It maps each non-null area of business through toChatWithKp, where hasTitle and hasSubTitle
 * decide which text fills the subtitle, title and hours fields and whether a newline is appended.
 * setClickToChatIntentItemState then builds one item state from a mapped entry, blanking the cost
 * disclaimer when it matches the hours text.
 */
package org.kp.m.memberserviceschat.viewmodel

import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate.ClickToChatIntentItemState
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatWithAreaOfBusiness
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChatIntentResponse
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting

/**
 * With hasTitle, the subtitle comes from description and the disclaimer slot from
 * noCostDisclaimer. Without it, they come from subTitle and hoursOfOperation. For example,
 * hasTitle true and hasSubTitle false gives description plus a newline as the subtitle.
 */
private fun ChatWithAreaOfBusiness.toChatWithKp(
    hasTitle: Boolean,
    hasSubTitle: Boolean
): ChatWithKp {
    return this.let { bo ->
        val subTitle = if (hasTitle && !hasSubTitle) {
            "${bo.description}\n"
        } else if (hasTitle) {
            bo.description
        } else {
            // A newline is appended when hoursOfOperation is null or empty, so subTitle "A" with
            // no hours becomes "A\n".
            if (bo.hoursOfOperation.isNullOrEmpty()) {
                "${bo.subTitle}\n"
            } else {
                bo.subTitle
            }
        }.exhaustive

        // The title gets a trailing newline only when noCostDisclaimer and description are both
        // empty and hasSubTitle is false.
        val title = if (bo.noCostDisclaimer.isNullOrEmpty() && !hasSubTitle && bo.description.isNullOrEmpty()) {
            "${bo.title}\n"
        } else {
            bo.title
        }
        // This one chosen value fills both hoursCostDisclaimer and hoursOfOperation below, just as
        // subCategory fills both category fields.
        val hoursCostDisclaimer = if (hasTitle) bo.noCostDisclaimer else bo.hoursOfOperation

        ChatWithKp(
            accessLabel = bo.accessLabel,
            hoursCostDisclaimer = hoursCostDisclaimer,
            hoursOfOperation = hoursCostDisclaimer,
            isQuestion = bo.isQuestion,
            subCategory = bo.subCategory,
            subAEMCategory = bo.subCategory,
            subTitle = subTitle,
            title = title,
            id = bo.id,
            estimatedWaitTimeText = bo.estimatedWaitTimeText
        )
    }
}

/**
 * Returns null for NotDefined or when the selected list is null. Null elements inside a list are
 * dropped, so the result can be shorter than its source.
 */
fun getChatWithKpList(
    memberServicesChatIntentResponse: MemberServicesChatIntentResponse,
    entryPoint: ChatWithKPEntryTypes,
    hasTitle: Boolean,
    hasSubTitle: Boolean
): List<ChatWithKp>? {
    return when (entryPoint) {
        // These five entry points share the online care list, and the two pharmacy entry points
        // below share the pharmacy list.
        ChatWithKPEntryTypes.OnlineCare, ChatWithKPEntryTypes.EVisitChatWithDoctor,
        ChatWithKPEntryTypes.PriorityAlert, ChatWithKPEntryTypes.GCNCareOptions,
        ChatWithKPEntryTypes.GetCareNow -> memberServicesChatIntentResponse.chatWithOnlineCare
        ChatWithKPEntryTypes.ContactUs -> memberServicesChatIntentResponse.chatWithContactUs
        ChatWithKPEntryTypes.Pharmacy, ChatWithKPEntryTypes.EVisitPharmacy ->
            memberServicesChatIntentResponse.chatWithPharmacy
        ChatWithKPEntryTypes.NotDefined -> null
    }?.mapNotNull { it?.toChatWithKp(hasTitle, hasSubTitle) }.exhaustive
}

fun setClickToChatIntentItemState(
    chatWithKp: ChatWithKp,
    isDividerVisible: Boolean,
    chatRouting: MemberChatRouting,
    isChatWaitFeatureEnabled: Boolean
): ClickToChatIntentItemState {
    // The comparison ignores case, so a disclaimer "Mon-Fri" with hours "mon-fri" becomes "". A
    // null disclaimer stays null, and differing texts pass through unchanged.
    val hoursCostDisclaimer = if (
        chatWithKp.hoursCostDisclaimer != null && chatWithKp.hoursCostDisclaimer.equals(chatWithKp.hoursOfOperation, true))
        "" else
        chatWithKp.hoursCostDisclaimer

    // The sub header shows only when the subtitle text is not blank.
    return ClickToChatIntentItemState(
        id = chatWithKp.id,
        intentHeader = chatWithKp.title,
        intentSubHeader = chatWithKp.subTitle,
        timing = chatWithKp.hoursOfOperation,
        costDisclaimer = hoursCostDisclaimer,
        accessLabel = chatWithKp.accessLabel,
        isDividerVisible = isDividerVisible,
        subCategoryList = chatWithKp.subCategory,
        subAEMCategoryList = chatWithKp.subAEMCategory,
        isSubHeaderVisible = chatWithKp.subTitle.isNotKpBlank(),
        chatRouting = chatRouting,
        isChatServiceOpen = chatWithKp.isChatServiceOpen,
        isDynamicOperationHoursEnabled = chatWithKp.isDynamicOperationHoursEnabled,
        estimatedTimeHeader = chatWithKp.estimatedWaitTimeText,
        isChatWaitFeatureEnabled = isChatWaitFeatureEnabled
    )
}
