/*
 * Parcelable.Creator that rebuilds PointrServiceParams through its parcel constructor and
 * allocates nullable arrays for Parcel.
 */
package com.brabevel.core.service

import android.os.Parcel
import android.os.Parcelable

class PointrServiceParamsCreator : Parcelable.Creator<PointrServiceParams> {
    override fun createFromParcel(`in`: Parcel): PointrServiceParams {
        return PointrServiceParams(`in`)
    }

    override fun newArray(size: Int): Array<PointrServiceParams?> {
        return arrayOfNulls(size)
    }
}
