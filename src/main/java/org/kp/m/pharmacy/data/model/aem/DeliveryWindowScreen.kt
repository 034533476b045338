/*
 * Holds the text for a delivery window screen as twelve String properties, which Gson fills from
 * JSON keys.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class DeliveryWindowScreen(
    @SerializedName("cancelText")
     var cancelText: String,

    @SerializedName("deliveryTimeNotSelectedAda")
     var deliveryTimeNotSelectedAda: String,

    @SerializedName("deliveryTimeSelectedAda")
     var deliveryTimeSelectedAda: String,

    @SerializedName("deliveryTimeSubText")
     var deliveryTimeSubText: String,

    @SerializedName("instructionsHeader")
     var instructionsHeader: String,

    @SerializedName("instructionsHintText")
     var instructionsHintText: String,

    @SerializedName("instructionsTextBoxAda")
     var instructionsTextBoxAda: String,

    @SerializedName("screenTitle")
     var screenTitle: String,

    @SerializedName("selectAddressButtonAda")
     var selectAddressButtonAda: String,

    @SerializedName("selectAddressButtonText")
     var selectAddressButtonText: String,

    @SerializedName("invalidCharacterErrorMessage")
     var invalidCharacterErrorMessage: String,

    @SerializedName("selectDeliveryHeader")
     var selectDeliveryHeader: String
)
