/*
 * Describes one link row in the faster-ways-to-get-care list: an optional image resource id, a
 * display name, routing values and an analytics name, tagged with the LINKS view type. equals,
 * hashCode and toString all walk the same five values in the same order, so a change to the
 * constructor needs matching edits in all three.
 */
package org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.fasterwaystogetcare.view.FasterWaysToGetCareViewType

class FasterWaysToGetCareLinksItemState(
    val getCareTypeImage: Int?,
    val getCareTypeName: String?,
    val getCareRoutingName: String?,
    val getCareRoutingAda: String?,
    val getCareAnalyticsName: String?
) : ViewTypeItem {

    override val viewType: FasterWaysToGetCareViewType = FasterWaysToGetCareViewType.LINKS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FasterWaysToGetCareLinksItemState) return false

        // Int? compares by value here, so two rows with the same image id match even if boxed
        // separately, and null equals only null.
        if (getCareTypeImage != other.getCareTypeImage) return false
        if (getCareTypeName != other.getCareTypeName) return false
        if (getCareRoutingName != other.getCareRoutingName) return false
        if (getCareRoutingAda != other.getCareRoutingAda) return false
        if (getCareAnalyticsName != other.getCareAnalyticsName) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next field's hash, so
        // order matters: swapping the name and routing values gives a different hash in most
        // cases.
        var result = getCareTypeImage.hashCode()
        result = 31 * result + getCareTypeName.hashCode()
        result = 31 * result + getCareRoutingName.hashCode()
        result = 31 * result + getCareRoutingAda.hashCode()
        result = 31 * result + getCareAnalyticsName.hashCode()
        return result
    }

    override fun toString(): String {
        return "FasterWaysToGetCareLinksItemState" +
                "(getCareTypeImage=$getCareTypeImage" +
                ", getCareTypeName=$getCareTypeName" +
                ", getCareRoutingName=$getCareRoutingName" +
                ", getCareRoutingAda=$getCareRoutingAda" +
                ", getCareAnalyticsName=$getCareAnalyticsName)"
    }
}
