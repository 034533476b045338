/*
 * Describes one prescription to transfer, with its outside pharmacy and timing details, and makes
 * it Parcelable by hand so it can travel in a Parcel. writeToParcel and ParcelCreator must list
 * the fields in the same order and with matching types. If they differ, reading shifts values into
 * the wrong properties.
 */
package org.kp.m.rxtransfer.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.Pair as l
data class RxTransferPrescriptionModel(
    val rxName: String, val rxNumber: String, val rxStrength: String,
    val rxDirection: String, val rxTransferDuration: l<String, String>, val refillsRemainingState: String?,
    val outsidePharmacyName: String, val outsidePharmacyPhone: String,
    val extension: String, val durationTimeSpinnerPos: Int, val requestedOn: String? = null,
    val availableToOrderDate: String? = null, val rxTimeFrame: Long = 0, val recentlyTransferred: Boolean = false
) : RxModel(), Parcelable {
    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.rxName)
        out.writeString(this.rxNumber)
        out.writeString(this.rxStrength)
        out.writeString(this.rxDirection)
        // The duration pair goes through Java serialization and is cast back when read.
        out.writeSerializable(this.rxTransferDuration)
        out.writeString(this.refillsRemainingState)
        out.writeString(this.outsidePharmacyName)
        out.writeString(this.outsidePharmacyPhone)
        out.writeString(this.extension)
        out.writeInt(this.durationTimeSpinnerPos)
        out.writeString(this.requestedOn)
        out.writeString(this.availableToOrderDate)
        out.writeLong(this.rxTimeFrame)
        // The Boolean is stored as an Int: true writes 1, and the reader turns any non-zero value
        // back into true.
        out.writeInt(if (this.recentlyTransferred) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<RxTransferPrescriptionModel> {
        override fun createFromParcel(parcel: Parcel) =
            RxTransferPrescriptionModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as l<String, String>,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<RxTransferPrescriptionModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the form Android looks up when it
         * unparcels this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RxTransferPrescriptionModel> = ParcelCreator()
    }
}
