/*
 * Parcelable pair of nullable strings, written and read back in the same order: displayText first,
 * then accessLabel.
 */
package org.kp.m.pharmacy.data.model

import android.os.Parcel
import android.os.Parcelable

data class DisplayTextAndAccessLabels(
    val displayText: String?,
    val accessLabel: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayText)
        parcel.writeString(accessLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin emit a static CREATOR field on the class,
     * which is where Android looks up the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<DisplayTextAndAccessLabels> {
        override fun createFromParcel(parcel: Parcel): DisplayTextAndAccessLabels {
            return DisplayTextAndAccessLabels(parcel)
        }

        override fun newArray(size: Int): Array<DisplayTextAndAccessLabels?> {
            return arrayOfNulls(size)
        }
    }
}
