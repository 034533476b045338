/*
 * Holds a nullable center and language pair as a hand-written Parcelable for Android bundles and
 * intents. writeToParcel stores two strings and the CREATOR companion reads them back.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate

import android.os.Parcel
import android.os.Parcelable

data class LanguageData(
    val center: String?,
    val language: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(center)
        parcel.writeString(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageData> {
        override fun createFromParcel(parcel: Parcel): LanguageData {
            // Reads follow the write order, center then language; a mismatch would silently swap
            // the values.
            return LanguageData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LanguageData?> {
            return arrayOfNulls(size)
        }
    }
}
