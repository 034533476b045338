/*
 * Parcels a feature card action and rebuilds it through CREATOR: two string lists, a name, an
 * optional native attribute, a type, an optional URL attribute and two message strings. The layout
 * is fixed by writeToParcel and mirrored read by read in createFromParcel, with an int flag (0
 * absent, 1 present) before each nested attribute.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicFeatureCardActionParcelModel(
    val entitlement: List<String>?,
    val killSwitch: List<String>?,
    val name: String?,
    val nativeAttribute: DynamicFeatureNativeAttributeParcelModel?,
    val type: String?,
    val urlAttribute: DynamicFeatureUrlAttributeParcelModel?,
    val returnBackMessage: String?,
    val appointmentReturnMessage: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = DynamicFeatureCardActionParcelModelCreator()
    }

    @Suppress("POSSIBLE_PERSISTENT_INSTANCE_OF_MUTABLE_TYPE_WARNING")
    class DynamicFeatureCardActionParcelModelCreator : Parcelable.Creator<DynamicFeatureCardActionParcelModel> {
        /**
         * The lists come first here, with entitlement before killSwitch. This differs from the
         * order DynamicCardActionsParcelModel uses, so a parcel written by one class cannot be
         * read with the other's CREATOR.
         */
        override fun createFromParcel(source: Parcel) = DynamicFeatureCardActionParcelModel(
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.readString(),
            source.readInt().takeIf { it != 0 }?.let {
                DynamicFeatureNativeAttributeParcelModel.CREATOR.createFromParcel(source)
            },
            source.readString(),
            source.readInt().takeIf { it != 0 }?.let {
                DynamicFeatureUrlAttributeParcelModel.CREATOR.createFromParcel(source)
            },
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<DynamicFeatureCardActionParcelModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(entitlement)
        dest.writeStringList(killSwitch)
        dest.writeString(name)

        if (nativeAttribute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nativeAttribute.writeToParcel(dest, flags)
        }

        dest.writeString(type)

        if (urlAttribute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            urlAttribute.writeToParcel(dest, flags)
        }

        // Both message strings are written after the URL attribute, matching the last two reads in
        // createFromParcel.
        dest.writeString(returnBackMessage)


        dest.writeString(appointmentReturnMessage)
    }
}
