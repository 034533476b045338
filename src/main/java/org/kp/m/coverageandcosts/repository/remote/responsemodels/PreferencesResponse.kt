/*
 * Gson wrapper whose only state is the documentPreferences object; equality, hashing and toString
 * delegate to it.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

class PreferencesResponse {

    @SerializedName("documentPreferences")
    val documentPreferences: Preferences? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreferencesResponse) return false

        if (documentPreferences != other.documentPreferences) return false

        return true
    }

    override fun hashCode(): Int {
        return documentPreferences.hashCode()
    }

    override fun toString(): String {
        return "PreferencesResponse(documentPreferences=$documentPreferences)"
    }

}
