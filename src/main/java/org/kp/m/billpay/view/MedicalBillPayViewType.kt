/*
 * Maps each kind of row in the medical bills list to the view holder that draws it, and lets a row
 * kind be stored in a Bundle or Intent as a Parcelable. Each constant inflates its own binding and
 * wraps it in its matching holder. The parcel form is the constant's name alone, read back by name
 * through the CREATOR companion.
 */
package org.kp.m.billpay.view

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import org.kp.m.billpay.databinding.ItemMedicalBillsBinding
import org.kp.m.billpay.databinding.PaymentPlanBalanceBinding
import org.kp.m.billpay.view.viewholder.MedicalBillsItemViewHolder
import org.kp.m.billpay.view.viewholder.SboViewHolder
import org.kp.mobile.core.BindingViewHolder

enum class MedicalBillPayViewType: Parcelable {

    REGULAR {
        // The binding is inflated with the parent for layout params but not attached, because a
        // RecyclerView attaches holder views itself.
        override fun createViewHolder(
            parent: ViewGroup
        ): BindingViewHolder<Any?> = MedicalBillsItemViewHolder(
           ItemMedicalBillsBinding.inflate(
               LayoutInflater.from(parent.context),
               parent,
               false
            )
        )
    },

    PAYMENT_BALANCE {
        override fun createViewHolder(
            parent: ViewGroup
        ): BindingViewHolder<Any?> = SboViewHolder(
           PaymentPlanBalanceBinding.inflate(
               LayoutInflater.from(parent.context),
               parent,
               false
            )
        )
    };

    abstract fun createViewHolder(
        parent: ViewGroup
    ): BindingViewHolder<Any?>

    /**
     * Only the name is written, so the read in createFromParcel must stay a single readString to
     * keep the parcel in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MedicalBillPayViewType> {
        /**
         * A null string makes the !! throw NullPointerException, and a name matching no constant
         * makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): MedicalBillPayViewType =
            MedicalBillPayViewType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<MedicalBillPayViewType?> = arrayOfNulls(size)
    }
}
