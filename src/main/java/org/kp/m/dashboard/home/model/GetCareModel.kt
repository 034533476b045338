/*
 * Carries the content of one get-care card so that Android can pass it between components as a
 * Parcelable. writeToParcel flattens the fields in constructor order, and CREATOR reads them back
 * in exactly that order. The two sides must therefore change together: a field that is added,
 * removed or moved on one side only makes every later read pick up the wrong value.
 */
package org.kp.m.dashboard.home.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import org.kp.m.dashboard.getcare.view.SubSection

data class GetCareModel(
    val title: String,
    val subText: String,
    val sectionId: String,
    val subSection: List<SubSection>,
    @DrawableRes val icon: Int?,
    val linkInfo: String?,
    val target: String?,
    val subSectionExtra: List<String>?,
    val postText: String?,
    val postOtherOptions: String?,
    val verticalBias: Float,
    val actionButtonTitle: String?,
    val actionButtonLink: String?,
    val isCovidResourceNativeUI: Boolean,
    val nativeProxyPickerEnabled: Boolean,
    val endpoint: String,
    val iconEndPoint: String?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Nullable strings rely on Parcel's own null markers, but the subsection list and the nullable
     * icon need explicit prefixes.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(title)
        out.writeString(subText)
        out.writeString(sectionId)
        // The count goes first so that the reader knows how many SubSection records to rebuild;
        // for example, a list of 3 writes 3 and then three records.
        out.writeInt(subSection.size)
        subSection.forEach { it.writeToParcel(out, flag) }
        // A nullable icon is written as a presence flag followed by the value
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(icon)
        }
        out.writeString(linkInfo)
        out.writeString(target)
        out.writeStringList(subSectionExtra)
        out.writeString(postText)
        out.writeString(postOtherOptions)
        out.writeFloat(verticalBias)
        out.writeString(actionButtonTitle)
        out.writeString(actionButtonLink)
        // Booleans are stored as ints, 1 for true and 0 for false.
        out.writeInt(if (isCovidResourceNativeUI) 1 else 0)
        out.writeInt(if (nativeProxyPickerEnabled) 1 else 0)
        out.writeString(endpoint)
        out.writeString(iconEndPoint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCareModel> = object :
            Parcelable.Creator<GetCareModel> {
            override fun createFromParcel(parcel: Parcel): GetCareModel {
                // The four non-null String fields are cast back from readString; this holds only
                // because they were written non-null at these same positions.
                val title = parcel.readString() as String
                val subText = parcel.readString() as String
                val sectionId = parcel.readString() as String
                val subSectionSize = parcel.readInt()
                val subSectionList = List(subSectionSize) {
                    SubSection.CREATOR.createFromParcel(parcel)
                }
                // The presence flag is read first: 0 means no icon, and any other value means the
                // next int is the drawable id.
                val icon = if (parcel.readInt() == 0) null else parcel.readInt()
                val linkInfo = parcel.readString()
                val target = parcel.readString()
                // createStringArrayList returns null for a list that was written as null, so
                // subSectionExtra stays nullable across the round trip.
                val subSectionExtra = parcel.createStringArrayList()
                val postText = parcel.readString()
                val postOtherOptions = parcel.readString()
                val verticalBias = parcel.readFloat()
                val actionButtonTitle = parcel.readString()
                val actionButtonLink = parcel.readString()
                val isCovidResourceNativeUI = (parcel.readInt() != 0)
                val nativeProxyPickerEnabled = (parcel.readInt() != 0)
                val endPoint = parcel.readString() as String
                val iconEndPoint = parcel.readString()

                return GetCareModel(
                    title,
                    subText,
                    sectionId,
                    subSectionList,
                    icon,
                    linkInfo,
                    target,
                    subSectionExtra,
                    postText,
                    postOtherOptions,
                    verticalBias,
                    actionButtonTitle,
                    actionButtonLink,
                    isCovidResourceNativeUI,
                    nativeProxyPickerEnabled,
                    endPoint,
                    iconEndPoint
                )
            }

            override fun newArray(size: Int): Array<GetCareModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
