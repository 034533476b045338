package com.brabevel.core.positioning.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Rebuilds a Location from the bytes written by Location.writeToParcel, substituting an empty
 * array when the parcel holds null, before native deserialization.
 */
class LocationCreator internal constructor() : Parcelable.Creator<Location> {
    override fun createFromParcel(source: Parcel): Location {
        val data = source.createByteArray() ?: ByteArray(0)
        return Location(Location.deserialize(data))
    }

    override fun newArray(size: Int) = arrayOfNulls<Location>(size)
}
