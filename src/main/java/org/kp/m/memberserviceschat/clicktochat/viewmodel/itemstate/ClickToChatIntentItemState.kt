/*
 * Holds the display state for one chat-intent row in the click-to-chat list. It derives an
 * accessibility label from the header, timing, matching subcategory text and cost disclaimer, and
 * a flag for showing the estimated wait time. Both read only constructor fields, so a new copy is
 * needed to change either result.
 */
package org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate

import android.text.SpannableStringBuilder
import org.kp.m.domain.isNotKpBlank
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatWithKpSubCategory
import org.kp.app.navigation.MemberChatRouting

data class ClickToChatIntentItemState(
    val id: String?,
    val intentHeader: String?,
    val intentSubHeader: String?,
    val timing: String?,
    val costDisclaimer: String?,
    private val accessLabel: String?,
    val isDividerVisible: Boolean = true,
    val subCategoryList: List<ChatWithKpSubCategory>?,
    val subAEMCategoryList: List<ChatWithKpSubCategory>?,
    val isSubHeaderVisible: Boolean = true,
    val chatRouting: MemberChatRouting,
    val isChatServiceOpen:Boolean = true,
    val isDynamicOperationHoursEnabled: Boolean = false,
    val estimatedTimeHeader: String? = "",
    private val isChatWaitFeatureEnabled: Boolean = false,
    override val itemType: ItemStateType = ItemStateType.INTENT_OPTION
) : ClickToChatItemState {

    /**
     * Only subcategories whose title and wait-time message both pass isNotKpBlank contribute, each
     * as title then message with no separator; for example "Billing" and "5 min" give "Billing5
     * min".
     */
    fun accessLabelForItem(): String {
        val accessLabelSubCat: SpannableStringBuilder = SpannableStringBuilder("")
        subCategoryList?.forEach { subCategoryItem ->
            if (subCategoryItem.title.isNotKpBlank() && subCategoryItem.waitTimeMessage.isNotKpBlank()) {
                accessLabelSubCat.append(subCategoryItem.title
                ).append(subCategoryItem.waitTimeMessage
                )
            }
        }
        // When no subcategory qualified, the label is just header, timing and disclaimer joined
        // directly.
        return if(accessLabelSubCat.isNotEmpty()) {
            StringBuilder().append(intentHeader).append(timing).append(accessLabelSubCat).append(costDisclaimer)
            .toString()
        } else{
            StringBuilder().append(intentHeader).append(timing).append(costDisclaimer)
            .toString()
        }
    }

    /**
     * True only when the subcategory list has at least one entry and the wait feature flag is on;
     * a null or empty list gives false.
     */
    fun showEstimateWaitTime(): Boolean {
        return !subCategoryList.isNullOrEmpty() && isChatWaitFeatureEnabled
    }
}
