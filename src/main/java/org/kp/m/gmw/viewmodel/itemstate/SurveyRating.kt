/*
 * Pairs an access string with a title and parcels them as two consecutive strings, access first;
 * GmwSurveyData embeds these writes inline, so changing this layout changes its parcel too.
 */
package org.kp.m.gmw.viewmodel.itemstate

import android.os.Parcel
import android.os.Parcelable

data class SurveyRating(
    val access: String,
    val title: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(access)
            writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<SurveyRating> {
        override fun createFromParcel(parcel: Parcel): SurveyRating {
            return SurveyRating(
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SurveyRating?> {
            return arrayOfNulls(size)
        }
    }
}
