/*
 * Holds the title and description for the header row of a recommendations list, with its view type
 * fixed to HEADER. Equality and hashing look only at the two strings, so two headers built from
 * the same text count as the same item.
 */
package org.kp.m.messages.recommendations.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.recommendations.view.RecommendationsViewType

class RecommendationHeaderItemState(
    val recommendationTitle: String,
    val recommendationDescription: String
) : ViewTypeItem {
    override val viewType: RecommendationsViewType = RecommendationsViewType.HEADER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationHeaderItemState) return false

        if (recommendationTitle != other.recommendationTitle) return false
        if (recommendationDescription != other.recommendationDescription) return false

        return true
    }

    /**
     * Hashes as 31 * title hash + description hash, the same two fields that equals compares. The
     * view type is constant for the class, so it is left out of both.
     */
    override fun hashCode(): Int {
        var result = recommendationTitle.hashCode()
        result = 31 * result + recommendationDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecommendationHeaderItemState(recommendationTitle=$recommendationTitle, " +
                "recommendationDescription=$recommendationDescription)"
    }
}
