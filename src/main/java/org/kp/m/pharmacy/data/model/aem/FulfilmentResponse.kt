/*
 * Holds four display strings that Gson reads from a JSON object: a title, an expected time, and an
 * accessibility text for each. The class gives them value semantics. All four fields are private
 * with no getters, so code outside the class reaches them only through equals, hashCode and
 * toString, or by reflection as Gson does.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

class FulfilmentResponse(
    @field:SerializedName("title") private val title: String,
    @field:SerializedName("titleADA") private val titleAccessibilityContent: String,
    @field:SerializedName("expectedTime") private val expectedTime: String,
    @field:SerializedName("expectedTimeADA") private val expectedTimeAccessibilityContent: String
) {
    /**
     * Two instances are equal only when all four strings match. hashCode folds in the same four
     * fields, so equal objects always share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FulfilmentResponse) return false

        val that = other
        if (title != that.title) return false
        if (titleAccessibilityContent != that.titleAccessibilityContent) return false
        if (expectedTime != that.expectedTime) return false
        return expectedTimeAccessibilityContent == that.expectedTimeAccessibilityContent
    }

    override fun hashCode(): Int {
        // The hash is built in constructor order, multiplying by 31 before each added field, so
        // swapping two values changes the result.
        var result = title.hashCode()
        result = 31 * result + titleAccessibilityContent.hashCode()
        result = 31 * result + expectedTime.hashCode()
        result = 31 * result + expectedTimeAccessibilityContent.hashCode()
        return result
    }

    override fun toString(): String {
        return "FulfilmentResponse(title=$title, titleAccessibilityContent=$titleAccessibilityContent, "+
            "expectedTime=$expectedTime, expectedTimeAccessibilityContent=$expectedTimeAccessibilityContent)"
    }
}
