/*
 * Rebuilds Poi objects from a Parcel for Android's Parcelable mechanism, and allocates empty Poi
 * arrays of a requested size.
 */
package com.brabevel.core.poi.models

import android.os.Parcel
import android.os.Parcelable

class PoiCreator : Parcelable.Creator<Poi> {
    override fun createFromParcel(parcel: Parcel): Poi? {
        return Poi(parcel)
    }

    override fun newArray(size: Int): Array<Poi?> {
        // Every slot starts as null, which matches the nullable element type.
        return arrayOfNulls(size)
    }
}
