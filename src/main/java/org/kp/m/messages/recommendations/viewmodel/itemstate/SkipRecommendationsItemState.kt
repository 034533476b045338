/*
 * Holds the text and accessibility text for the row that lets the user skip recommendations, with
 * its view type fixed to SKIP_RECOMMENDATIONS. Equality and hashing use only the two strings.
 */
package org.kp.m.messages.recommendations.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.recommendations.view.RecommendationsViewType

class SkipRecommendationsItemState(
    val skipRecommendationsText: String,
    val skipRecommendationsAda: String
) : ViewTypeItem {
    override val viewType: RecommendationsViewType = RecommendationsViewType.SKIP_RECOMMENDATIONS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkipRecommendationsItemState) return false

        if (skipRecommendationsText != other.skipRecommendationsText) return false
        if (skipRecommendationsAda != other.skipRecommendationsAda) return false

        return true
    }

    /**
     * Hashes as 31 * text hash + accessibility-text hash, in step with equals. Both fields are
     * non-null, so no null guard is needed.
     */
    override fun hashCode(): Int {
        var result = skipRecommendationsText.hashCode()
        result = 31 * result + skipRecommendationsAda.hashCode()
        return result
    }

    override fun toString(): String {
        return "SkipRecommendationsItemState(skipRecommendationsText=$skipRecommendationsText, " +
                "skipRecommendationsAda=$skipRecommendationsAda)"
    }
}
