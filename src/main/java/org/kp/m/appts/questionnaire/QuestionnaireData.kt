/*
 * Carries what identifies a questionnaire between screens: its name, ids, relationship, mode, an
 * optional id type and an optional query. Parceling is hand-written, so writeToParcel and
 * createFromParcel must keep the same field order and the same encodings.
 */
package org.kp.m.appts.questionnaire

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireData(
    private val name: String,
    val id: String = "",
    val apptCsn: String = "",
    val relationshipId: String,
    val mode: QuestionnaireMode,
    private val type: EpicQuestionnaireIdType? = null,
    val query: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Enums are written by name and read back with valueOf, so renaming a constant breaks reading
     * parcels that were written under the old name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(id)
        out.writeString(apptCsn)
        out.writeString(relationshipId)
        out.writeString(mode.name)
        // A 0 or 1 marker tells the reader whether a type string follows. For example, HISTORY
        // writes 1 and then "HISTORY", while null writes only 0.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        // Query is written last and read without a null assertion, so a null query survives the
        // round trip.
        out.writeString(query)
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireData> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireData {
            // Arguments are positional and follow the write order. The first five strings are
            // asserted non-null, so a null in any of them throws here.
            return QuestionnaireData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                QuestionnaireMode.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else EpicQuestionnaireIdType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuestionnaireData?> {
            return arrayOfNulls(size)
        }
    }
}
