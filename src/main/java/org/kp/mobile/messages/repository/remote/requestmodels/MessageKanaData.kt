package org.kp.mobile.messages.repository.remote.requestmodels

import com.google.gson.annotations.SerializedName

/**
 * The body of the message kanaMessage.
 * */
data class MessageKanaData(

  @SerializedName("SubjectLine")
  val subjectLine: String? = null,

  @SerializedName("EmailAddress")
  val emailAddress: String? = null,

  @SerializedName("Comments")
  val comments: String? = null,

  @SerializedName("BodyText")
  val bodyText: String? = null,

  @SerializedName("DateSubmitted")
  val dateSubmitted: String? = null,

  @SerializedName("TimeSubmitted")
  val timeSubmitted: String? = null,

  @SerializedName("FirstName")
  val firstName: String? = null,

  @SerializedName("LastName")
  val lastName: String? = null,

  @SerializedName("UserEnteredFirstName")
  val userEnteredFirstName: String? = null,

  @SerializedName("UserEnteredLastName")
  val userEnteredLastName: String? = null,

  @SerializedName("RequestorFName")
  val requestorFName: String? = null,

  @SerializedName("RequestorLName")
  val requestorLName: String? = null,

  @SerializedName("FormName")
  val formName: String? = null,

  @SerializedName("Source")
  val source: String? = null,

  @SerializedName("RequestType")
  val requestType: String? = null,

  @SerializedName("ToAddress")
  val toAddress: String? = null,

  @SerializedName("FromAddress")
  val fromAddress: String? = null,

  @SerializedName("messageType")
  val messageType: String? = null,

  @SerializedName("transactionType")
  val transactionType: String? = null,

  @SerializedName("MedicalFacility")
  val medicalFacility: String? = null,

  @SerializedName("DEPARTMENT")
  val department: String? = null
)
