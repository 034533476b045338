/*
 * Holds footer text, an asset name and an optional nested action, and flattens all three into a
 * Parcel. writeToParcel and the Parcel constructor must agree on field order and on the int flag
 * that guards the action.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicFooterParcelModel(
    val text: String?,
    val assetName: String?,
    val action: DynamicActionParcelModel?
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else DynamicActionParcelModel.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(assetName)
        // A present action is written as 1 followed by its own fields, and a null action as a lone
        // 0. The constructor reads this flag to decide whether to call the action's CREATOR.
        action?.let {_action ->
            parcel.writeInt(1)
            _action.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DynamicFooterParcelModel> {
        override fun createFromParcel(parcel: Parcel): DynamicFooterParcelModel = DynamicFooterParcelModel(parcel)

        override fun newArray(size: Int): Array<DynamicFooterParcelModel?> = arrayOfNulls(size)

    }

}
