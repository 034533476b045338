package org.kp.m.billpay.view

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.billpay.R

/**
 * Written from its callers (MedicalBillsUtils, MyChartBillPayViewModel, MedicalBillsInfoItemState and the
 * bill rows): the type of a medical bill, matched to a MyChart guarantor account by its account type title,
 * with the icons and spoken labels of its row (the single billing office ones when the member has one
 * billing office). The amount labels take the bill's amount.
 */
enum class MedicalBillType(
    val title: String,
    @DrawableRes val typeIconId: Int,
    @DrawableRes val sboTypeIconId: Int,
    @StringRes val iconAccessLabelId: Int,
    @StringRes val sboIconAccessLabelId: Int,
    @StringRes val accessLabelId: Int,
    @StringRes val sboPaymentPlanBalanceAccessLabel: Int = R.string.access_label_payment_plan,
    @StringRes val sboRemainingBalanceAccessLabel: Int = R.string.access_label_remaining_balance
) : Parcelable {
    PROFESSIONAL_BILLS(
        "Personal/Family", R.drawable.ic_professional_bill_round, R.drawable.ic_medical_billpay_round,
        R.string.professional_bills_icon_label, R.string.professional_billing_label, R.string.professional_bills_label
    ),
    HOSPITAL_BILLS(
        "Hospital", R.drawable.ic_hospitial_bill_round, R.drawable.ic_medical_billpay_round,
        R.string.hospital_bills_icon_label, R.string.hospital_billing_label, R.string.hospital_bills_label
    ),
    VENTURE_BILLS(
        "Venture", R.drawable.ic_venture_bill_round, R.drawable.ic_medical_billpay_round,
        R.string.venture_bills_icon_label, R.string.sbo_venture_bills_label, R.string.venture_bills_label
    ),
    DENTAL_BILLS(
        "Dental", R.drawable.ic_dental_bill_round, R.drawable.ic_medical_billpay_round,
        R.string.dental_bills_icon_label, R.string.dental_bill_type_label, R.string.dental_bills_label
    );

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedicalBillType> = object : Parcelable.Creator<MedicalBillType> {
            override fun createFromParcel(parcel: Parcel): MedicalBillType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<MedicalBillType?> = arrayOfNulls(size)
        }
    }
}
