/*
 * Parcels a single nullable URL scheme string and rebuilds it through CREATOR; nothing else is
 * written, so the payload is just that one string.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicFeatureNativeAttributeParcelModel(
    val urlScheme: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = DynamicFeatureNativeAttributeParcelModelCreator()
    }

    @Suppress("POSSIBLE_PERSISTENT_INSTANCE_OF_MUTABLE_TYPE_WARNING")
    class DynamicFeatureNativeAttributeParcelModelCreator : Parcelable.Creator<DynamicFeatureNativeAttributeParcelModel> {
        /**
         * A null urlScheme written by writeString reads back as null, so no presence flag is
         * needed, unlike the nested attributes in the other models.
         */
        override fun createFromParcel(source: Parcel) = DynamicFeatureNativeAttributeParcelModel(
            source.readString()
        )

        override fun newArray(size: Int): Array<DynamicFeatureNativeAttributeParcelModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(urlScheme)
    }
}
