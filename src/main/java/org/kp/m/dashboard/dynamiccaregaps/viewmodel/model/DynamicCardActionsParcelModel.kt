/*
 * Flattens a card action into a Parcel and rebuilds it through the static CREATOR: three strings,
 * three optional nested attribute models, two string lists, two more strings and a native
 * attribute. writeToParcel and createFromParcel share one fixed field order, so adding, removing
 * or reordering a field in one without the other shifts every later read. Each nullable nested
 * model is guarded by an int flag, 0 when absent and 1 before its payload.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicCardActionsParcelModel(
    val name: String?,
    val bottomDescription: String?,
    val type: String?,
    val detailAttribute: DynamicDetailAttributeParcelModel?,
    val webviewAttribute: DynamicUrlAttributeParcelModel?,
    val messageAttribute: DynamicMessageAttributeParcelModel?,
    val killSwitch: List<String>?,
    val entitlement: List<String>?,
    val returnBackMessage: String?,
    val appointmentReturnMessage: String?,
    val nativeAttribute: DynamicNativeAttributeParcelModel?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = DynamicCardActionsParcelModelCreator()
    }

    @Suppress("POSSIBLE_PERSISTENT_INSTANCE_OF_MUTABLE_TYPE_WARNING")
    class DynamicCardActionsParcelModelCreator : Parcelable.Creator<DynamicCardActionsParcelModel> {
        override fun createFromParcel(source: Parcel) = DynamicCardActionsParcelModel(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().takeIf { it != 0 }?.let {
                DynamicDetailAttributeParcelModel.CREATOR.createFromParcel(source)
            },
            source.readInt().takeIf { it != 0 }?.let {
                DynamicUrlAttributeParcelModel.CREATOR.createFromParcel(source)
            },
            source.readInt().takeIf { it != 0 }?.let {
                DynamicMessageAttributeParcelModel.CREATOR.createFromParcel(source)
            },
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.readString(),
            source.readString(),
            source.readInt().takeIf { it != 0 }?.let {
                DynamicNativeAttributeParcelModel.CREATOR.createFromParcel(source)
            }
        )

        override fun newArray(size: Int): Array<DynamicCardActionsParcelModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(bottomDescription)
        dest.writeString(type)
        // Nested detail attributes can themselves hold lists of card actions, so this call may
        // recurse through DynamicDetailAttributeParcelModel back into this class.
        if (detailAttribute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            detailAttribute.writeToParcel(dest, flags)
        }

        if (webviewAttribute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            webviewAttribute.writeToParcel(dest, flags)
        }

        if (messageAttribute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            messageAttribute.writeToParcel(dest, flags)
        }

        dest.writeStringList(killSwitch)

        dest.writeStringList(entitlement)

        dest.writeString(returnBackMessage)

        dest.writeString(appointmentReturnMessage)

        if (nativeAttribute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nativeAttribute.writeToParcel(dest, flags)
        }
    }
}
