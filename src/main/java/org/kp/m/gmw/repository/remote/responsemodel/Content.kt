/*
 * Gson model for a detail section with header, title and notes heading strings, two string lists
 * and a nested DescriptionMessage; unlike CardDescription, both lists are declared non-null.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("header") val header: String,
    @SerializedName("title") val title: String,
    @SerializedName("notesHeading") val notesHeading: String,
    @SerializedName("conditionsList") val conditionsList: List<String>,
    @SerializedName("notesList") val notesList: List<String>,
    @SerializedName("descriptionMessage") val descriptionMessage: DescriptionMessage
)
