/*
 * Carries a remaining balance and its bills across Android parcels, deriving whether the balance
 * is enabled.
 */
package org.kp.m.billpay.viewmodel.itemstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.kp.m.billpay.data.model.mychart.isZeroBalance
import org.kp.m.billpay.viewmodel.MedicalBillsItemState

@Parcelize
data class RemainingBalanceDueInfo(
    val remainingBalance: String,
    val medicalBills: List<MedicalBillsItemState>?,
    val enableRemainingBalance: Boolean =
        remainingBalance.isNotBlank() && !isZeroBalance(remainingBalance)
) : Parcelable
