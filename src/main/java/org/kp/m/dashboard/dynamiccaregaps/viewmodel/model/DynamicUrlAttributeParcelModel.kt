/*
 * Carries a public title and url through a Parcel, and CREATOR rebuilds instances from the written
 * data.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicUrlAttributeParcelModel(val title: String?, val url: String?): Parcelable {

    /**
     * The named arguments make the target property of each value explicit, but the reads still run
     * in the title-then-url sequence that writeToParcel produces.
     */
    constructor(parcel: Parcel): this (
        title = parcel.readString(),
        url = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<DynamicUrlAttributeParcelModel> {
        override fun createFromParcel(parcel: Parcel): DynamicUrlAttributeParcelModel = DynamicUrlAttributeParcelModel(parcel)

        override fun newArray(size: Int): Array<DynamicUrlAttributeParcelModel?> = arrayOfNulls(size)
    }

}
