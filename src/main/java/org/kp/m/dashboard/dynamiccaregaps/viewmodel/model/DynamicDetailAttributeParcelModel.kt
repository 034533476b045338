/*
 * Parcels a detail view's four text fields, an optional list of card actions and an optional
 * footer, and rebuilds them through CREATOR in the same order. The action list is written item by
 * item with each action's own writeToParcel. Because each action may contain another detail
 * attribute, a tree of these models is flattened depth-first into one Parcel.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DynamicDetailAttributeParcelModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("leftText")
    val leftText: String?,
    @SerializedName("rightText")
    val rightText: String?,
    @SerializedName("cardHeader")
    val cardHeader: String?,
    @SerializedName("cardActions")
    val cardActions: List<DynamicCardActionsParcelModel>?,
    @SerializedName("footer")
    val footer: DynamicFooterParcelModel?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = DynamicDetailAttributeParcelModelCreator()
    }

    @Suppress("POSSIBLE_PERSISTENT_INSTANCE_OF_MUTABLE_TYPE_WARNING")
    class DynamicDetailAttributeParcelModelCreator : Parcelable.Creator<DynamicDetailAttributeParcelModel> {
        override fun createFromParcel(source: Parcel): DynamicDetailAttributeParcelModel = DynamicDetailAttributeParcelModel(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            // presence flag, then the item count
            source.readInt().takeIf { it != 0 }?.let {
                // The count sizes the ArrayList up front and drives repeat, so it must equal the
                // number of item payloads that follow.
                val size = source.readInt()
                ArrayList<DynamicCardActionsParcelModel>(size).apply {
                repeat(size) {
                    val item = DynamicCardActionsParcelModel.CREATOR.createFromParcel(source)
                    add(item)
                }
            } },
            source.readInt().takeIf { it != 0 }?.let {
                DynamicFooterParcelModel.CREATOR.createFromParcel(source)
            }
        )

        override fun newArray(size: Int): Array<DynamicDetailAttributeParcelModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(leftText)
        dest.writeString(rightText)
        dest.writeString(cardHeader)

        // Example: two actions write 1, 2, then both payloads. An empty list writes 1, 0 and reads
        // back as an empty list, while null writes only 0 and reads back as null.
        if (cardActions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardActions.size)
            for (item in cardActions) {
                item.writeToParcel(dest, flags)
            }
        }

        if (footer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            footer.writeToParcel(dest,flags)
        }
    }
}
