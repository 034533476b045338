/*
 * Gson model of one message entry in the list reply, with dates, counts, attributes and
 * attachments all kept as the strings they arrive as.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON can leave a property typed
 * as non-null String holding null at runtime.
 */
data class MessageItemResponse(
    @SerializedName(value = "created") var mCreated: String,
    @SerializedName(value = "firstRead") var mFirstRead: String,
    @SerializedName(value = "folder") var mFolder: String,
    @SerializedName(value = "messageId") var mMessageID: String,
    @SerializedName(value = "numberOfAttachments") var numberOfAttachments: String,
    @SerializedName(value = "toAddress") var mToAddress: String,
    @SerializedName(value = "fromAddress") var mFromAddress: String,
    @SerializedName(value = "subject") var mSubject: String,
    @SerializedName(value = "caseId") var caseId: String,
    @SerializedName(value = "transactionType") var mTransactionType: String,
    @SerializedName(value = "messageType") var mMessageType: String,
    @SerializedName(value = "attributes") var mAttributes: String,
    @SerializedName(value = "attachments") var mAttachments: String,
    @SerializedName(value = "key") var mAttributesKey: String,
    @SerializedName(value = "value") var mAttributesValue: String,
    @SerializedName(value = "department") var mDepartment: String,
    @SerializedName(value = "medicalFacility") var mMedicalFacility: String,
    @SerializedName(value = "tasks") var mTasks: String,
    @SerializedName(value = "recipient") var mRecipient: String,
    @SerializedName(value = "doctorName") var mDoctorName: String,
    @SerializedName(value = "firstName") var mFirstName: String,
    @SerializedName(value = "lastName") var mLastName: String
)
