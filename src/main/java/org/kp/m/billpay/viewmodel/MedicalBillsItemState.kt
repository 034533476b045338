/*
 * Pairs a MedicalBillsInfoItemState with a MedicalBillPayViewType, which defaults to REGULAR, and
 * parcels both parts in a fixed order.
 */
package org.kp.m.billpay.viewmodel

import android.os.Parcel
import android.os.Parcelable
import org.kp.m.billpay.view.MedicalBillPayViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class MedicalBillsItemState(
    override val viewType: MedicalBillPayViewType = MedicalBillPayViewType.REGULAR,
    val medicalBillsInfoItemState: MedicalBillsInfoItemState
) : ViewTypeItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedicalBillsItemState> = MedicalBillsItemStateCreator()
    }

    class MedicalBillsItemStateCreator : Parcelable.Creator<MedicalBillsItemState> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The view type is read back with class-name framing and must not be null. The nested
            // state is read inline, mirroring writeToParcel.
            MedicalBillsItemState(
                parcel.readParcelable(MedicalBillsItemState::class.java.classLoader)!!,
                MedicalBillsInfoItemState.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MedicalBillsItemState>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(viewType, flags)
        medicalBillsInfoItemState.writeToParcel(out, flags)
    }
}
