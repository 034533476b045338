/*
 * Gson shape of one past visit in the remote response, with toString, equals and hashCode written
 * by hand.
 */
package org.kp.m.mmr.pastvisitinfo.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * url exists only in this model. PastVisitLocalRepositoryImpl copies csn, name, providerName and
 * relId into local rows and leaves url out.
 */
class PastVisitRemoteModel(
    @SerializedName("csn")
    var csn: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("providerName")
    var providerName: String,
    @SerializedName("relId")
    var relId: String,
    @SerializedName("url")
    var url: String
) {

    override fun toString(): String {
        return "PastVisitRemoteModel(csn=$csn, name=$name, providerName=$providerName, relId=$relId, url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PastVisitRemoteModel) return false
        if (csn != other.csn) return false
        if (name != other.name) return false
        if (providerName != other.providerName) return false
        if (relId != other.relId) return false
        return url == other.url
    }

    /**
     * Applies the same 31-multiplier scheme over all five fields, with url last, consistent with
     * equals. Two models identical except for url are unequal and will usually hash differently.
     */
    override fun hashCode(): Int {
        var result = csn.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + providerName.hashCode()
        result = 31 * result + relId.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }
}
