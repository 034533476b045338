/*
 * Holds one medical bill's display data, turns it into text resources and colours for bill rows,
 * and writes itself to an Android Parcel field by field. The formatting methods return
 * TextResource values built from a string id and arguments for later resolution. sboIconLabel is
 * the exception and resolves against the given Context straight away. The past-due and auto-pay
 * flags drive both the schedule text and the text colour, but with opposite precedence.
 */
package org.kp.m.billpay.viewmodel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import org.kp.m.billpay.R
import org.kp.m.billpay.view.MedicalBillType
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.textresource.TextResource

data class MedicalBillsInfoItemState(
    val medicalBillType: MedicalBillType,
    val billAmountDueDate: String = "",
    val lastPaymentDate: String = "",
    val billAmount: String?,
    val paymentBalance: String = "",
    val showSepator: Boolean = true,
    val isPastDue: Boolean = false,
    val isSingleBillingOffice: Boolean = false,
    val isAutoPaySetup: Boolean = false
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MedicalBillsInfoItemState> = MedicalBillsInfoItemStateCreator()
    }

    class MedicalBillsInfoItemStateCreator : Parcelable.Creator<MedicalBillsInfoItemState> {
        /**
         * Reads in exactly the order writeToParcel writes. The type is read inline because it was
         * written without a class name, and only billAmount may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            MedicalBillsInfoItemState(
                MedicalBillType.CREATOR.createFromParcel(parcel),
                readString()!!,
                readString()!!,
                readString(),
                readString()!!,
                readInt() != 0, readInt() != 0, readInt() != 0, readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MedicalBillsInfoItemState>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Field order must match createFromParcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        medicalBillType.writeToParcel(out, flags)
        out.writeString(billAmountDueDate)
        out.writeString(lastPaymentDate)
        out.writeString(billAmount)
        out.writeString(paymentBalance)
        // Booleans travel as 1 or 0 and are read back as non-zero checks.
        out.writeInt(if (showSepator) 1 else 0)
        out.writeInt(if (isPastDue) 1 else 0)
        out.writeInt(if (isSingleBillingOffice) 1 else 0)
        out.writeInt(if (isAutoPaySetup) 1 else 0)
    }

    fun lastPaymentMadeOn(): TextResource {
        return TextResource.fromFormattedStringId(R.string.last_payment_on, arrayOf(lastPaymentDate))
    }

    /**
     * Past due wins over auto-pay. With both set, the text is past_due; with only auto-pay, it is
     * the auto-payment label with the due date; otherwise it is pay-by with the due date.
     */
    fun sboAutomaticScheduleDue(): TextResource {
        return when {
            isPastDue -> {
                TextResource.fromStringId(R.string.past_due)
            }
            isAutoPaySetup -> {
                TextResource.fromFormattedStringId(R.string.auto_payment_due, arrayOf(billAmountDueDate))
            }
            else -> {
                TextResource.fromFormattedStringId(R.string.pay_by, arrayOf(billAmountDueDate))
            }
        }
    }

    fun sboBillTitle(): TextResource {
        // A null billAmount becomes an empty argument rather than the text null.
        return TextResource.fromFormattedStringId(
            medicalBillType.sboPaymentPlanBalanceAccessLabel,
            arrayOf(billAmount.orEmpty())
        )
    }

    fun sboBillTitleAccessLabel(): TextResource {
        return if (isSingleBillingOffice) {
            TextResource.fromFormattedStringId(
                medicalBillType.sboRemainingBalanceAccessLabel,
                arrayOf(billAmount.orEmpty())
            )
        } else {
            TextResource.fromFormattedStringId(medicalBillType.accessLabelId, arrayOf(billAmount.orEmpty()))
        }
    }

    fun sboIconLabel(context: Context): String {
        return context.getString(medicalBillType.sboIconAccessLabelId)
    }

    fun sboPaymentDueAmount(): TextResource {
        return TextResource.fromFormattedStringId(R.string.payment_on, arrayOf(paymentBalance))
    }

    /**
     * Here auto-pay wins over past due, so an item with both flags set gets the dolphin colour
     * while sboAutomaticScheduleDue still reads past due.
     */
    fun sboTextColor(): Int {
        return if (isAutoPaySetup) {
            CoreR.color.text_dolphin
        } else if (isPastDue)
            CoreR.color.red_deep
        else
            CoreR.color.text_inky
    }


}
