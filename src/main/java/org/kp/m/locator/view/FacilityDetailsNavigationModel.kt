/*
 * Carries the facility alert texts, including their expand and collapse accessibility labels,
 * between screens as a Parcelable. writeToParcel and createFromParcel must keep the same field
 * order, because the four strings are read back by position; any of them may be null.
 */
package org.kp.m.locator.view

import android.os.Parcel
import android.os.Parcelable

data class FacilityDetailsNavigationModel(
    val alertMessage: String?,
    val alertHeading: String?,
    val alertExpandADA: String?,
    val alertCollapseADA: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertMessage)
        parcel.writeString(alertHeading)
        parcel.writeString(alertExpandADA)
        parcel.writeString(alertCollapseADA)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FacilityDetailsNavigationModel> {
        override fun createFromParcel(parcel: Parcel): FacilityDetailsNavigationModel {
            return FacilityDetailsNavigationModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives Android an empty array of the requested size for bulk unparceling.
         */
        override fun newArray(size: Int): Array<FacilityDetailsNavigationModel?> {
            return arrayOfNulls(size)
        }
    }
}
