/*
 * Chat sub intent that can be passed between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order: strings as strings, the list as a string list and each
 * Boolean as an int of 1 or 0. SubIntentsCreator reads them back in that same order, so the two
 * must change together.
 */
package org.kp.m.memberserviceschat.viewmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * A chat sub intent with its labels, allowed plan types and availability flags.
 */
data class SubIntents(
    val accessLableNotSelected: String,
    val accessLableSelected: String,
    val allowedPlanTypes: List<String>,
    val intentType: String,
    val isQuestion: Boolean,
    var subTitle: String,
    var title: String,
    val lineOfBusiness: String = "",
    var isChatServiceOpened: Boolean = true,
    var isIntentTypeAvailable: Boolean = false,
    var isDynamicOperationHoursEnabled: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubIntents> = SubIntentsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.accessLableNotSelected)
        parcel.writeString(this.accessLableSelected)
        parcel.writeStringList(this.allowedPlanTypes)
        parcel.writeString(this.intentType)
        parcel.writeInt(if (this.isQuestion) 1 else 0)
        parcel.writeString(this.subTitle)
        parcel.writeString(this.title)
        parcel.writeString(this.lineOfBusiness)
        parcel.writeInt(if (this.isChatServiceOpened) 1 else 0)
        parcel.writeInt(if (this.isIntentTypeAvailable) 1 else 0)
        parcel.writeInt(if (this.isDynamicOperationHoursEnabled) 1 else 0)
    }

    class SubIntentsCreator : Parcelable.Creator<SubIntents> {
        /**
         * Any non-zero int reads as true, and the !! assertions throw if the parcel holds a null
         * string or list.
         */
        override fun createFromParcel(parcel: Parcel): SubIntents {
            return SubIntents(
                parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!,
                parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubIntents?> {
            return arrayOfNulls(size)
        }
    }
}
