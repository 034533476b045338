/*
 * Holds one delivery time slot parsed by Gson and lets it be passed through Android Parcels.
 * writeToParcel writes the six fields, and CREATOR rebuilds the object with the Parcel
 * constructor, which must read the same fields in the same order and types.
 */
package org.kp.m.pharmacy.repository.remote.responsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryWindow(
    @SerializedName("deliveryCutOff") val deliveryCutOff: String,
    @SerializedName("deliveryDate") val deliveryDate: String,
    @SerializedName("deliveryShippingOption") val deliveryShippingOption: Int,
    @SerializedName("deliveryWindowEnd") val deliveryWindowEnd: String,
    @SerializedName("deliveryWindowId") val deliveryWindowId: Int,
    @SerializedName("deliveryWindowStart") val deliveryWindowStart: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, and turns a null string into an empty
     * one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty()
    )

    /**
     * Keep this order in step with the Parcel constructor, or values are read into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryCutOff)
        parcel.writeString(deliveryDate)
        parcel.writeInt(deliveryShippingOption)
        parcel.writeString(deliveryWindowEnd)
        parcel.writeInt(deliveryWindowId)
        parcel.writeString(deliveryWindowStart)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryWindow> {
        override fun createFromParcel(parcel: Parcel): DeliveryWindow {
            return DeliveryWindow(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryWindow?> {
            return arrayOfNulls(size)
        }
    }
}
