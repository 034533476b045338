/*
 * Holds the text and optional icon link for one feature and writes and reads them through a
 * Parcel. WhatsNewModel embeds these writes inline in its own stream.
 */
package org.kp.m.whatsnew.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class WhatsNewFeatureModel(
    val body: String,
    val header: String,
    val iconURL: String?,
    val label: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(header)
        parcel.writeString(iconURL)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WhatsNewFeatureModel> {
        override fun createFromParcel(parcel: Parcel): WhatsNewFeatureModel {
            // Reads must follow the write order: body, header, iconURL, label. Only iconURL may
            // come back null; a null in any other slot throws at its !! check.
            return WhatsNewFeatureModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WhatsNewFeatureModel?> {
            return arrayOfNulls(size)
        }
    }
}
