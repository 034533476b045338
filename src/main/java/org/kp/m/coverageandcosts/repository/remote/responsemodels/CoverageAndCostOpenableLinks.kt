/*
 * Holds a link entry with id, title and content, all nullable and settable only inside the class,
 * so values arrive through deserialization. equals, hashCode and toString cover all three fields,
 * so two links with the same values compare equal.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

class CoverageAndCostOpenableLinks {
    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("content")
    var content: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverageAndCostOpenableLinks) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // A null hashes as 0, and the fields are combined with the multiplier 31, so equal links
        // give equal hashes. For example, all-null fields give 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CoverageAndCostOpenableLinks(id=$id, title=$title, content=$content)"
    }
}
