/*
 * Carries the auto-empaneled link fields and `cpmResourceId` as a `Parcelable`, using the same
 * hand-written approach as `GMWPCDViewState`. `writeToParcel` and `GmwPcdDataCreator` must list
 * the fields in the same order.
 */
package org.kp.m.gmw.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class GmwPcdData(
    val taskAutoEmpaneledVisibility: Boolean,
    val taskAutoEmpaneledTitle: String?,
    val taskAutoEmpaneledSubTitle: String?,
    val taskAutoEmpaneledUrl: String?,
    val taskAutoEmpaneledArrowVisibility: Boolean,
    val cpmResourceId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is title, subtitle, then URL, while `GMWPCDViewState` writes URL, title, then
     * subtitle. A parcel from one class therefore cannot be read as the other.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(if (taskAutoEmpaneledVisibility) 1 else 0)
            writeString(taskAutoEmpaneledTitle)
            writeString(taskAutoEmpaneledSubTitle)
            writeString(taskAutoEmpaneledUrl)
            writeInt(if (taskAutoEmpaneledArrowVisibility) 1 else 0)
            writeString(cpmResourceId)
        }
    }

    object GmwPcdDataCreator : Parcelable.Creator<GmwPcdData> {
        override fun createFromParcel(parcel: Parcel): GmwPcdData =
            with(parcel) {
                GmwPcdData(
                    taskAutoEmpaneledVisibility = readInt() != 0,
                    taskAutoEmpaneledTitle = readString(),
                    taskAutoEmpaneledSubTitle = readString(),
                    taskAutoEmpaneledUrl = readString(),
                    taskAutoEmpaneledArrowVisibility = readInt() != 0,
                    cpmResourceId = readString()!!
                )
            }

        override fun newArray(size: Int): Array<GmwPcdData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static `CREATOR` field, which Android looks up by this exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GmwPcdData> = GmwPcdDataCreator
    }
}
