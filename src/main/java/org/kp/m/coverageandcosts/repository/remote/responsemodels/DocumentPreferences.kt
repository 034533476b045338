/*
 * Gson model of a document preferences payload: the user type, a new-documents flag, the selected
 * preference and the pnpDocumentPreferences list exposed as documents. The isValidResponse
 * extension on this type needs userType and documents to be non-null. The two private fields
 * matter only to equals, hashCode and toString.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

class Preferences {

    @SerializedName("userType")
    val userType: UserType? = null

    @SerializedName("newDocumentsAvailable")
    private val newDocumentsAvailable: Boolean = false

    @SerializedName("preferenceSelected")
    private val preferenceSelected: String? = null

    /**
     * The JSON key pnpDocumentPreferences fills documents; an empty list is non-null and so still
     * passes validation.
     */
    @SerializedName("pnpDocumentPreferences")
    val documents: List<Document>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preferences) return false

        if (userType != other.userType) return false
        if (newDocumentsAvailable != other.newDocumentsAvailable) return false
        if (preferenceSelected != other.preferenceSelected) return false
        if (documents != other.documents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userType.hashCode()
        // The Boolean adds 1 or 0, and null fields add 0 through the nullable hashCode extension.
        result = 31 * result + (if (newDocumentsAvailable) 1 else 0)
        result = 31 * result + preferenceSelected.hashCode()
        result = 31 * result + documents.hashCode()
        return result
    }

    override fun toString(): String =
            "Preferences(userType=$userType, newDocumentsAvailable=$newDocumentsAvailable, " +
                    "preferenceSelected=$preferenceSelected, documents=$documents)"
}
