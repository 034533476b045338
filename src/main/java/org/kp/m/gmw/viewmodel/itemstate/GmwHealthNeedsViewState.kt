/*
 * Carries the same seven fields as GmwHealthNeedsData and parcels them in the same order. It adds
 * helpers that turn each string list into item states whose second value prefixes the entry with a
 * bullet label read from string resources.
 */
package org.kp.m.gmw.viewmodel.itemstate

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import org.kp.m.gmw.R

data class GmwHealthNeedsViewState(
    val appbarTitle: String,
    val conditionHeader: String,
    val conditionsList: List<String>,
    val notesHeading: String,
    val notesList: List<String>,
    val cardDescription: String,
    val contactNumber: String
) : Parcelable {
    /**
     * Keeps list order and size; for an entry "Asthma" the item holds the raw text and the bullet
     * label followed directly by "Asthma", with no separator added.
     */
    fun getConditionsBulletList(context: Context): List<HealthNeedItemViewState> {
        return conditionsList.map {
            HealthNeedItemViewState(
                it,
                "${context.getString(R.string.ada_bullet_label)}${it}"
            )
        }
    }

    /**
     * Same mapping as getConditionsBulletList, applied to notesList; an empty list yields an empty
     * result.
     */
    fun getNotesBulletList(context: Context): List<HealthNeedItemViewState> {
        return notesList.map {
            HealthNeedItemViewState(
                it,
                "${context.getString(R.string.ada_bullet_label)}${it}"
            )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appbarTitle)
        out.writeString(conditionHeader)
        out.writeStringList(conditionsList)
        out.writeString(notesHeading)
        out.writeStringList(notesList)
        out.writeString(cardDescription)
        out.writeString(contactNumber)
    }

    companion object CREATOR : Parcelable.Creator<GmwHealthNeedsViewState> {
        /**
         * Reads in the order writeToParcel wrote, and any null read throws at its !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): GmwHealthNeedsViewState {
            return GmwHealthNeedsViewState(
                parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!,
                parcel.readString()!!, parcel.createStringArrayList()!!,
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GmwHealthNeedsViewState?> {
            return arrayOfNulls(size)
        }
    }
}
