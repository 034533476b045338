/*
 * Carries the text, drawable resource ids and flags for one task card, and turns them into a
 * `Parcel` and back by hand. `writeToParcel` writes every field in a fixed order.
 * `GMWPCDViewStateCreator.createFromParcel` reads them back in that same order, and `CREATOR`
 * exposes that creator to Android. The write order and the read order are the format itself, so
 * they must always be changed together.
 */
package org.kp.m.gmw.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import org.kp.mobile.core.R

/**
 * With the defaults, every string is empty and every flag is false. The three auto-empaneled text
 * fields are null, and those three are the only properties that may hold null.
 */
data class GMWPCDViewState(
    val taskNumber: String = "",
    val taskHeader: String = "",
    val taskDescription: String = "",
    @DrawableRes
    val taskBackground: Int = R.drawable.background_rounded_corner_white,
    @DrawableRes
    val taskIcon: Int = org.kp.m.gmw.R.drawable.ic_clipboard_pencil,
    val taskStatusText: String = "",
    val taskCompletionStatus: Boolean = false,
    val taskPrimaryButtonText: String = "",
    val taskSecondaryButtonText: String = "",
    val taskAutoEmpaneledVisibility: Boolean = false,
    val taskAutoEmpaneledUrl: String? = null,
    val taskAutoEmpaneledTitle: String? = null,
    val taskAutoEmpaneledSubTitle: String? = null,
    val taskAutoEmpaneledArrowVisibility: Boolean = false,
    val taskPrimaryButtonAccessLabel: String = "",
    val taskSecondaryButtonAccessLabel: String = "",
    val iconAccessLabel: String = "",
    val cpmResourceId: String = "",
    val isPCDKilled: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * If a field is added, moved or dropped here and not at the same place in `createFromParcel`,
     * every later read shifts onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(taskNumber)
            writeString(taskHeader)
            writeString(taskDescription)
            writeInt(taskBackground)
            writeInt(taskIcon)
            writeString(taskStatusText)
            // Booleans are stored as ints and read back as `readInt() != 0`, so 1 becomes true and
            // 0 becomes false.
            writeInt(if (taskCompletionStatus) 1 else 0)
            writeString(taskPrimaryButtonText)
            writeString(taskSecondaryButtonText)
            writeInt(if (taskAutoEmpaneledVisibility) 1 else 0)
            // These three nullable strings can be written as null, and they are read back without
            // `!!`, so null round-trips.
            writeString(taskAutoEmpaneledUrl)
            writeString(taskAutoEmpaneledTitle)
            writeString(taskAutoEmpaneledSubTitle)
            writeInt(if (taskAutoEmpaneledArrowVisibility) 1 else 0)
            writeString(taskPrimaryButtonAccessLabel)
            writeString(taskSecondaryButtonAccessLabel)
            writeString(iconAccessLabel)
            writeString(cpmResourceId)
            writeInt(if (isPCDKilled) 1 else 0)
        }
    }

    @Suppress("kotlin:S1068")
    object GMWPCDViewStateCreator : Parcelable.Creator<GMWPCDViewState> {
        override fun createFromParcel(parcel: Parcel): GMWPCDViewState =
            with(parcel) {
                // `!!` holds for parcels written by `writeToParcel`, since those slots come from
                // non-null properties. A parcel holding null in any of those slots throws
                // `NullPointerException` here.
                GMWPCDViewState(
                    taskNumber = readString()!!,
                    taskHeader = readString()!!,
                    taskDescription = readString()!!,
                    taskBackground = readInt(),
                    taskIcon = readInt(),
                    taskStatusText = readString()!!,
                    taskCompletionStatus = readInt() != 0,
                    taskPrimaryButtonText = readString()!!,
                    taskSecondaryButtonText = readString()!!,
                    taskAutoEmpaneledVisibility = readInt() != 0,
                    taskAutoEmpaneledUrl = readString(),
                    taskAutoEmpaneledTitle = readString(),
                    taskAutoEmpaneledSubTitle = readString(),
                    taskAutoEmpaneledArrowVisibility = readInt() != 0,
                    taskPrimaryButtonAccessLabel = readString()!!,
                    taskSecondaryButtonAccessLabel = readString()!!,
                    iconAccessLabel = readString()!!,
                    cpmResourceId = readString()!!,
                    isPCDKilled = readInt() != 0,
                )
            }

        /**
         * Returns an array of `size` null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<GMWPCDViewState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GMWPCDViewState> = GMWPCDViewStateCreator
    }
}
