/*
 * Holds a Get Care subsection read from JSON through Gson and passed between Android components as
 * a Parcelable. writeToParcel and the private Parcel constructor must handle fields in the same
 * order, because the parcel stores values without names. CREATOR uses that constructor to rebuild
 * instances.
 */
package org.kp.m.dashboard.getcare.view

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubSection(
    @SerializedName("subSectionHeader") val subSectionHeader: String,
    @SerializedName("subSectionSubText") val subSectionSubText: String?,
    @SerializedName("target") val target: String,
    @SerializedName("postText") val postText: String?,
    @SerializedName("linkTitle") val linkTitle: String?,
    @SerializedName("linkInfo") val linkInfo: String?,
    @SerializedName("immunizationKeys") val immunizationKeys: List<String>?,
    @SerializedName("endPoint") val endPoint: String?,
    @SerializedName("isOther") val isOther: Boolean?,
    @SerializedName("subSectionIcon") val subSectionIcon: String?,
    @SerializedName("groupingHeader") val groupingHeader: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(subSectionHeader)
            writeString(subSectionSubText)
            writeString(target)
            writeString(postText)
            writeString(linkTitle)
            writeString(linkInfo)
            writeStringList(immunizationKeys)
            writeString(endPoint)
            // The nullable Boolean is written as a presence flag, then a value: true writes 1,1,
            // false writes 1,0 and null writes only 0.
            writeInt(if (isOther == null) 0 else 1)
            isOther?.let {
                writeInt(if (isOther) 1 else 0)
            }
            writeString(subSectionIcon)
            writeString(groupingHeader)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // This is used to regenerate the object.
        @JvmField
        val CREATOR: Parcelable.Creator<SubSection> = object : Parcelable.Creator<SubSection> {
            override fun createFromParcel(source: Parcel): SubSection =
                SubSection(source)
            override fun newArray(size: Int): Array<SubSection?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Reads values back in write order. subSectionHeader and target use !!, so a parcel with null
     * in either slot throws NullPointerException. The isOther expression reads the value int only
     * when the flag is nonzero.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString(), parcel.readString()
    )

}
