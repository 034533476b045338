/*
 * Holds survey screen text as a close entry, five rating entries and nine message strings, and
 * parcels them all. Each SurveyRating is written inline through its own writeToParcel rather than
 * as a separate parcelable, so the parcel is one flat run of strings. Writer and reader must
 * therefore agree on every position.
 */
package org.kp.m.gmw.viewmodel.itemstate

import android.os.Parcel
import android.os.Parcelable

data class GmwSurveyData(
    val close: SurveyRating,
    val ratingMessageTitle: String,
    val ratingMessageSubTitle: String,
    val ratingMessageRate: String,
    val ratingMessageComment: String,
    val ratingMessageCommentTextField: String,
    val ratingMessageSubmit: String,
    val thanksMessageAccess: String,
    val thanksMessageTitle: String,
    val thanksMessageSubTitle: String,
    val veryPoor: SurveyRating,
    val poor: SurveyRating,
    val neutral: SurveyRating,
    val good: SurveyRating,
    val excellent: SurveyRating
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // close goes first and takes two string slots, so createFromParcel must decode it
            // before the nine message strings.
            close.writeToParcel(this, flags)
            writeString(ratingMessageTitle)
            writeString(ratingMessageSubTitle)
            writeString(ratingMessageRate)
            writeString(ratingMessageComment)
            writeString(ratingMessageCommentTextField)
            writeString(ratingMessageSubmit)
            writeString(thanksMessageAccess)
            writeString(thanksMessageTitle)
            writeString(thanksMessageSubTitle)

            // The five ratings follow in veryPoor-to-excellent order; this order is the only thing
            // that maps each one back to its constructor slot.
            veryPoor.writeToParcel(this, flags)
            poor.writeToParcel(this, flags)
            neutral.writeToParcel(this, flags)
            good.writeToParcel(this, flags)
            excellent.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GmwSurveyData> {
        override fun createFromParcel(parcel: Parcel): GmwSurveyData {
            // Calls SurveyRating.CREATOR directly, matching the inline writes; 21 strings are
            // consumed in total: 2 for close, 9 messages, then 2 for each of the five ratings.
            return GmwSurveyData(
                SurveyRating.CREATOR.createFromParcel(parcel),
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                SurveyRating.CREATOR.createFromParcel(parcel),
                SurveyRating.CREATOR.createFromParcel(parcel),
                SurveyRating.CREATOR.createFromParcel(parcel),
                SurveyRating.CREATOR.createFromParcel(parcel),
                SurveyRating.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GmwSurveyData?> {
            return arrayOfNulls(size)
        }
    }
}
