/*
 * Lets a search option of four nullable strings travel in a Parcel. writeToParcel writes the
 * fields in declaration order, and SearchOptionCreator reads them back in that same order, so
 * changing the order on one side alone would swap the field values.
 */
package org.kp.m.finddoctor.model

import android.os.Parcel
import android.os.Parcelable

data class SearchOption(
    val filterLabel: String?,
    val filterBsId: String?,
    val binLabel: String?,
    val binToken: String?,
) : Parcelable {

    /**
     * Naming the companion CREATOR provides the Parcelable.Creator that Android looks up when it
     * rebuilds this class from a Parcel.
     */
    companion object CREATOR : SearchOptionCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterLabel)
        parcel.writeString(filterBsId)
        parcel.writeString(binLabel)
        parcel.writeString(binToken)
    }
}

open class SearchOptionCreator : Parcelable.Creator<SearchOption> {
    override fun createFromParcel(parcel: Parcel): SearchOption {
        return SearchOption(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )
    }

    override fun newArray(size: Int): Array<SearchOption?> {
        return arrayOfNulls(size)
    }
}
