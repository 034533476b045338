/*
 * Request body for saving a document preference, turned into JSON through Gson with the key names
 * given by each @SerializedName.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.annotations.SerializedName
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CommunicationChannel

/**
 * Carries a single communicationChannel string and also an optional list of CommunicationChannel
 * objects; only groupGuid and that list may be null.
 */
data class DocumentPreferenceRequestModel(
    @SerializedName("groupGuid")
    val groupGuid: String?,
    @SerializedName("communicationChannel")
    val communicationChannel: String,
    @SerializedName("documentTypeId")
    val documentTypeId: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("isNewDocument")
    val isNewDocument: Boolean,
    @SerializedName("communicationChannels")
    val communicationChannels: List<CommunicationChannel>?
)
