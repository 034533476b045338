/*
 * Fill choices for a prescription, filled from JSON by Gson and passed between Android components
 * as a Parcelable with a hand-written parcel layout. writeToParcel writes the six strings in
 * constructor order, and FillOptionsCreator reads them back by position in that same order.
 * Adding, removing or reordering a field means changing both sides together.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FillOptions(
    @SerializedName(value = "deliveryMethod")
    val deliveryMethod: String? = null,
    @SerializedName(value = "daysSupply")
    val daysSupply: String? = null,
    @SerializedName(value = "copaystts")
    val copaystts: String? = null,
    @SerializedName(value = "copaysttsdtl")
    val copaysttsdtl: String? = null,
    @SerializedName(value = "estimatedCopay")
    val estimatedCopay: String? = null,
    @SerializedName(value = "quantity")
    val quantity: String? = null
) : Parcelable {
    /**
     * Returns zero because no file descriptors are written, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout. Each writeString pairs with the readString at the same
     * position in createFromParcel, and null strings come back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.deliveryMethod)
        out.writeString(this.daysSupply)
        out.writeString(this.copaystts)
        out.writeString(this.copaysttsdtl)
        out.writeString(this.estimatedCopay)
        out.writeString(this.quantity)
    }

    class FillOptionsCreator : Parcelable.Creator<FillOptions> {
        /**
         * Passes six positional readString results to the constructor, so the first value read
         * becomes deliveryMethod and the last becomes quantity.
         */
        override fun createFromParcel(parcel: Parcel) =
            FillOptions(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<FillOptions>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FillOptions> = FillOptionsCreator()
    }
}
