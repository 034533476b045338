/*
 * Pairs a menu feature id with the description that matched a search, for audit serialization. An
 * item is built from a search result only when its feature and feature id pass the blank check.
 * Equality uses both fields.
 */
package com.brivitra.patientengagement.homepage.audit

import androidx.annotation.Keep
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.homepage.menu.webservice.items.SearchResult
import com.google.gson.annotations.SerializedName

@Keep
internal data class HomePageMenuSearchItem constructor(

    @SerializedName ("SearchMenuId")
    val id: String,

    @SerializedName ("SearchMenuMatchedDescription")
    val matchedDescription: String? = ""
    ) {

    companion object {
        fun getSearchItemFromSearchResult(result: SearchResult): HomePageMenuSearchItem? {
            // A missing feature, or an id that StringUtils2 reports as null or whitespace, yields
            // null. The audit event constructor then skips that result.
            if (result.feature == null || StringUtils2.isNullOrWhiteSpace(result.feature?.id))
                return null
            return HomePageMenuSearchItem(result.feature?.id as String, result.matchedDescription)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePageMenuSearchItem) return false

        if (id != other.id) return false
        if (matchedDescription != other.matchedDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null description adds 0, so such an item hashes to 31 times the id's hash.
        result = 31 * result + (matchedDescription?.hashCode() ?: 0)
        return result
    }
}
