package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.appts.epicappointmentlist.SurgicalService

/*This class contains all the surgery details model*/
data class SurgeryDetails(
    @SerializedName("within48hours") val within48hours: String? = null,
    @SerializedName("after48hour") val after48hour: String? = null,
    @SerializedName("adaSurgeryIcon") val adaSurgeryIcon: String? = null,
    @SerializedName("adaDoctorImage") val adaDoctorImage: String? = null,
    @SerializedName("arrivedByLabel") val arrivedByLabel: String? = null,
    @SerializedName("surgeryAtLabel") val surgeryAtLabel: String? = null,
    @SerializedName("languagesLabel") val languagesLabel: String? = null,
    @SerializedName("surgeonLinkLabel") val surgeonLinkLabel: String? = null,
    @SerializedName("surgeryInformationLabel") val surgeryInformationLabel: String? = null,
    @SerializedName("arrivalInstruction") val arrivalInstruction: String? = null,
    @SerializedName("instructionsLabel") val instructionsLabel: String? = null,
    @SerializedName("surgeryInstruction") val surgeryInstruction: String? = null,
    @SerializedName("estimatedCopayLabel") val estimatedCopayLabel: String? = null,
    @SerializedName("copayEmptyAmountMessage") val copayEmptyAmountMessage: String? = "",
    @SerializedName("paymentDisclaimerInfo") val paymentDisclaimerInfo: String? = null,
    @SerializedName("adaInfo") val adaInfo: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("rescheduleButtonLabel") val rescheduleButtonLabel: String? = null,
    @SerializedName("cancelButtonLabel") val cancelButtonLabel: String? = null,
    @SerializedName("phoneNumberLabel") val phoneNumberLabel: String? = null,
    @SerializedName("surgeryArrivalTimeInterval") val surgeryArrivalTimeInterval: String? = null,
    @SerializedName("surgicalService") val surgicalService: SurgicalService = SurgicalService()
)
