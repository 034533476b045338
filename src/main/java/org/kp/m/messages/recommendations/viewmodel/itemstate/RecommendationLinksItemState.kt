/*
 * Holds one recommendation link row: an optional image resource id, a type name, a routing name
 * and a routing accessibility text, with its view type fixed to LINKS. Any of the four values may
 * be null. Equality and hashing are both null-aware and cover all four fields, so two rows that
 * are both missing the same values still compare equal.
 */
package org.kp.m.messages.recommendations.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.recommendations.view.RecommendationsViewType

/**
 * The image is an Int, so it is typically a resource id rather than a loaded image. Callers must
 * handle null before they bind it.
 */
class RecommendationLinksItemState(
    val recommendationTypeImage: Int?,
    val recommendationTypeName: String?,
    val recommendationRoutingName: String?,
    val recommendationRoutingAda: String?
) : ViewTypeItem {
    override val viewType: RecommendationsViewType = RecommendationsViewType.LINKS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationLinksItemState) return false

        if (recommendationTypeImage != other.recommendationTypeImage) return false
        if (recommendationTypeName != other.recommendationTypeName) return false
        if (recommendationRoutingName != other.recommendationRoutingName) return false
        if (recommendationRoutingAda != other.recommendationRoutingAda) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 before the next multiply. For example, with all four fields null,
        // the result is 0 at every step. This keeps equal objects, nulls included, on the same
        // hash.
        var result = recommendationTypeImage?.hashCode() ?: 0
        result = 31 * result + (recommendationTypeName?.hashCode() ?: 0)
        result = 31 * result + (recommendationRoutingName?.hashCode() ?: 0)
        result = 31 * result + (recommendationRoutingAda?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecommendationLinksItemState(recommendationTypeImage=$recommendationTypeImage, " +
                "recommendationTypeName=$recommendationTypeName, " +
                "recommendationRoutingName=$recommendationRoutingName, " +
                "recommendationRoutingAda=$recommendationRoutingAda)"
    }
}
