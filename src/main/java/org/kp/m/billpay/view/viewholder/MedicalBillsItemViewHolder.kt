/*
 * Binds one medical bill row by choosing the icon, its spoken label and the title line, then
 * handing the whole item state to the data-binding layout. Each choice reads the nested
 * MedicalBillsInfoItemState: isSingleBillingOffice picks the SBO resource set, and isPastDue picks
 * how the due line is styled. For a past-due single-billing-office bill, styleSubstring colours
 * and bolds only the past-due words inside the formatted due-date label.
 */
package org.kp.m.billpay.view.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.kp.m.billpay.BR
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.ItemMedicalBillsBinding
import org.kp.m.billpay.viewmodel.MedicalBillsItemState
import org.kp.mobile.core.BindingViewHolder
import org.kp.mobile.core.R as CoreR
import org.kp.m.domain.isNotKpBlank

class MedicalBillsItemViewHolder(val binding: ItemMedicalBillsBinding) :
    BindingViewHolder<MedicalBillsItemState>(binding) {
    override fun bindData(dataModel: MedicalBillsItemState) = with(binding) {
        // Both branches read the same MedicalBillType and differ only in the field: sboTypeIconId
        // for a single billing office, typeIconId otherwise.
        iconImage.setImageDrawable(
            if (dataModel.medicalBillsInfoItemState.isSingleBillingOffice) {
                ContextCompat.getDrawable(
                    iconImage.context,
                    dataModel.medicalBillsInfoItemState.medicalBillType.sboTypeIconId
                )
            } else {
                ContextCompat.getDrawable(
                    iconImage.context,
                    dataModel.medicalBillsInfoItemState.medicalBillType.typeIconId
                )
            }
        )

        // The icon is exposed to screen readers, and its label follows the same SBO-or-regular
        // choice as the drawable, so the spoken text matches the picture.
        iconImage.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        iconImage.contentDescription =
            if (dataModel.medicalBillsInfoItemState.isSingleBillingOffice) {
                iconImage.context.getString(
                    dataModel.medicalBillsInfoItemState.medicalBillType.sboIconAccessLabelId
                )
            } else {
                iconImage.context.getString(
                    dataModel.medicalBillsInfoItemState.medicalBillType.iconAccessLabelId
                )
            }

        if (dataModel.medicalBillsInfoItemState.isSingleBillingOffice) {
            titleText.apply {
                // Both SBO outcomes keep the inky base style, and past-due emphasis comes from
                // spans, unlike the error style used for other offices.
                titleText.setTextAppearance(R.style.sub_header_inky)
                // Emphasis needs both a non-blank due date and the past-due flag, so a past-due
                // bill with a blank date gets the plain label.
                if (dataModel.medicalBillsInfoItemState.billAmountDueDate.isNotKpBlank() && dataModel.medicalBillsInfoItemState.isPastDue) {
                    val title = titleText.context.getString(
                        R.string.sbo_due_date_label,
                        dataModel.medicalBillsInfoItemState.billAmountDueDate
                    )
                    // The past_due string is looked up inside the formatted label, so the red bold
                    // span covers just those words.
                    styleSubstring(
                        titleText,
                        title,
                        titleText.context.getString(R.string.past_due),
                        ContextCompat.getColor(context, CoreR.color.red_deep)
                    )
                } else {
                    text = titleText.context.getString(
                        R.string.sbo_due_date_label,
                        dataModel.medicalBillsInfoItemState.billAmountDueDate
                    )
                }
            }
        } else {
            titleText.apply {
                // Here a past-due bill drops the date: the title is only the past_due text in the
                // error style.
                val title = if (dataModel.medicalBillsInfoItemState.isPastDue) {
                    titleText.setTextAppearance(R.style.sub_header_error)
                    titleText.context.getString(R.string.past_due)
                } else {
                    titleText.setTextAppearance(R.style.sub_header_inky)
                    titleText.context.getString(
                        R.string.due_date_label,
                        dataModel.medicalBillsInfoItemState.billAmountDueDate
                    )
                }
                text = title
            }
        }
        // executePendingBindings applies the bound expressions at once, so a recycled row shows
        // this item's values immediately.
        binding.setVariable(BR.infoItem, dataModel)
        binding.executePendingBindings()
    }

    /**
     * Colours and bolds the first occurrence of subText. For fullText "Total overdue" and subText
     * "overdue", start is 6 and end is 13.
     */
    fun styleSubstring(view: TextView, fullText: String, subText: String, color: Int) {
        val spannableString = SpannableString(fullText)

        val startIndex = fullText.indexOf(subText)
        val endIndex = startIndex + subText.length

        spannableString.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        view.text = spannableString
    }
}
