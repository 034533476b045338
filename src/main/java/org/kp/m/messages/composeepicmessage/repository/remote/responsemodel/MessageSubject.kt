/*
 * Gson model for one selectable message subject, pairing a category id with its display title.
 */
package org.kp.m.messages.composeepicmessage.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MessageSubject(
    @SerializedName("CategoryID")
    var categoryID: String,

    @SerializedName("Title")
    var title: String
) {
    override fun toString(): String {
        return "MessageSubject(categoryID=$categoryID, title=$title)"
    }
}
