/*
 * Carries the header title and description for the faster-ways-to-get-care list under the HEADER
 * view type, with value equality over those two strings.
 */
package org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.fasterwaystogetcare.view.FasterWaysToGetCareViewType

class FasterWaysToGetCareHeaderItemState(val getCareHeaderTitle: String?, val getCareDescription: String?) : ViewTypeItem {

    override val viewType: FasterWaysToGetCareViewType = FasterWaysToGetCareViewType.HEADER
    /**
     * Two headers are equal when both title and description match, including when both are null,
     * and the constant viewType is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FasterWaysToGetCareHeaderItemState) return false

        if (getCareHeaderTitle != other.getCareHeaderTitle) return false
        if (getCareDescription != other.getCareDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title hashes to 0, so a header with a null title and a description whose hash is
        // h gives 31*0 + h = h.
        var result = getCareHeaderTitle.hashCode()
        result = 31 * result + getCareDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "FasterWaysToGetCareHeaderItemState" +
                "(getCareHeaderTitle=$getCareHeaderTitle" +
                ", getCareDescription=$getCareDescription)"
    }
}
