/*
 * Binds a payment plan balance row that always uses the single-billing-office icon and label,
 * whatever isSingleBillingOffice holds, then hands the state to the data-binding layout.
 */
package org.kp.m.billpay.view.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import org.kp.m.billpay.BR
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.PaymentPlanBalanceBinding
import org.kp.m.billpay.viewmodel.PaymentPlanBalanceItemState
import org.kp.mobile.core.BindingViewHolder

class SboViewHolder(val binding: PaymentPlanBalanceBinding) :
    BindingViewHolder<PaymentPlanBalanceItemState>(binding) {
    override fun bindData(dataModel: PaymentPlanBalanceItemState) = with(binding) {
        iconImage.setImageDrawable(
            ContextCompat.getDrawable(
                iconImage.context,
                dataModel.medicalBillsInfoItemState.medicalBillType.sboTypeIconId
            )
        )

        val accessLabelId =
            dataModel.medicalBillsInfoItemState.medicalBillType.sboIconAccessLabelId
        iconImage.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        iconImage.contentDescription = iconImage.context.getString(accessLabelId)

        // Only the title's appearance is chosen in this method: the error style when past due, the
        // inky style otherwise.
        titleText.apply {
            if (dataModel.medicalBillsInfoItemState.isPastDue) {
                setTextAppearance(R.style.sub_header_error)
            } else {
                setTextAppearance(R.style.sub_header_inky)
            }
        }

        // infoItem receives the whole PaymentPlanBalanceItemState, and the bindings run
        // immediately, so recycled rows don't keep stale values.
        binding.setVariable(BR.infoItem, dataModel)
        binding.executePendingBindings()
    }
}
