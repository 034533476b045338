/*
 * Carries an action's name, type and optional web-view attribute across Android process or
 * component boundaries by flattening them into a Parcel and rebuilding them in the same field
 * order.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicActionParcelModel(
    val name: String?,
    val type: String?,
    val webviewAttribute: DynamicUrlAttributeParcelModel?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = DynamicActionParcelModelCreator()
    }

    @Suppress("POSSIBLE_PERSISTENT_INSTANCE_OF_MUTABLE_TYPE_WARNING")
    class DynamicActionParcelModelCreator : Parcelable.Creator<DynamicActionParcelModel> {
        /**
         * Reads must mirror writeToParcel exactly: two strings, then an int flag. Any nonzero flag
         * means the nested attribute's payload follows and is read with its own CREATOR, while 0
         * yields null.
         */
        override fun createFromParcel(source: Parcel) = DynamicActionParcelModel(
            source.readString(),
            source.readString(),
            source.readInt().takeIf { it != 0 }?.let {
                DynamicUrlAttributeParcelModel.CREATOR.createFromParcel(source) }
        )

        override fun newArray(size: Int): Array<DynamicActionParcelModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(type)
        if (webviewAttribute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            webviewAttribute.writeToParcel(dest, flags)
        }
    }
}
