/*
 * Rebuilds a CalculatedLocation from the bytes in a Parcel by handing them to native
 * deserialization and wrapping the returned pointer.
 */
package com.brabevel.core.positioning.model

import android.os.Parcel
import android.os.Parcelable

class CalculatedLocationCreator internal constructor() : Parcelable.Creator<CalculatedLocation> {
    override fun createFromParcel(source: Parcel): CalculatedLocation {
        // A null array in the parcel becomes an empty one before it reaches native code.
        val data = source.createByteArray() ?: ByteArray(0)
        return CalculatedLocation(CalculatedLocation.deserializeCalculatedLocation0(data))
    }

    override fun newArray(size: Int) = arrayOfNulls<CalculatedLocation>(size)
}
