/*
 * Names the two ways facility results are shown, map or list, each with its own analytics prefix,
 * and passes them through Android parcels by enum name.
 */
package org.kp.m.locator

import android.os.Parcel
import android.os.Parcelable

enum class FacilitiesDisplayType : Parcelable {
    MAP, LIST;

    override fun describeContents(): Int {
        return 0
    }

    val analyticsText: String
        get() = when (this) {
            MAP -> "Facility Locator:Map:popular filter:"
            LIST -> "Facility Locator:List:popular filter:"
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class FacilitiesDisplayTypeCreator : Parcelable.Creator<FacilitiesDisplayType> {
        override fun createFromParcel(parcel: Parcel): FacilitiesDisplayType {
            // Throws if the parcel holds no string, because the read is forced non-null, or if the
            // name matches no constant, because valueOf rejects it.
            return FacilitiesDisplayType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FacilitiesDisplayType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacilitiesDisplayType> = FacilitiesDisplayTypeCreator()
    }
}
