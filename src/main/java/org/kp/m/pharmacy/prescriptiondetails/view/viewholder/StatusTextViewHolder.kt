/*
 * Shows the prescription status title and makes it tappable when it contains a link. bind sets the
 * item state and readies statusTitle for span taps. It then sends any non-null statusText, with
 * the dispense location code from prescriptionDetails, to bindLinkedText. There the text either
 * becomes a ClickableSpan routed to setNavigationEvents or is shown trimmed as plain text.
 */
package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.kp.m.pharmacy.databinding.ItemStatePrescriptionDetailsStatusBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.StatusItemState
import org.kp.m.pharmacy.utils.TappableHtmlText

/**
 * Generic item view holder for binding [RecyclerView]
 * Used to display Status Text module
 */
class StatusTextViewHolder(
    val binding: ItemStatePrescriptionDetailsStatusBinding,
    prescriptionDetailViewModel: PrescriptionDetailViewModel
) : RecyclerView.ViewHolder(binding.root) {
    private val viewModel: PrescriptionDetailViewModel

    /**
     * init block.
     * Sets the ViewModel for binding
     */
    init {
        viewModel = prescriptionDetailViewModel
        binding.setViewModel(viewModel)
    }

    /**
     * call to make the status text clickable
     */
    fun bindLinkedText(context: Context, orderStatusDetail: String, statusMessageTextview: TextView, dispenseLocationCode: String) {
        val tappableHtmlText: TappableHtmlText = TappableHtmlText(context, orderStatusDetail)

        // If TappableHtmlText yields no spannable, the text is shown without a link.
        if (tappableHtmlText.spannableString != null) {
            tappableHtmlText.setSpannableClick(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // On tap, the raw status text, location code and helper instance are passed to
                    // the view model.
                    viewModel.setNavigationEvents(orderStatusDetail, dispenseLocationCode, tappableHtmlText)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    // The link keeps its other paint settings but is drawn without an underline.
                    textPaint.isUnderlineText = false
                }
            })

            // The same spannable is used as the content description, so accessibility services
            // announce the visible text.
            statusMessageTextview.text = tappableHtmlText.spannableString
            statusMessageTextview.contentDescription = tappableHtmlText.spannableString
        } else {
            // The displayed text is trimmed, while the description keeps the untrimmed string.
            statusMessageTextview.text = orderStatusDetail.trim()
            statusMessageTextview.contentDescription = orderStatusDetail
        }
    }

    /**
     * bind data to Prescription Details
     * @param statusItemState : [StatusItemState] from PrescriptionDetailViewModel
     */
    fun bind(statusItemState: StatusItemState) {
        binding.setItemState(statusItemState)
        val statusTextview = binding.statusTitle
        // LinkMovementMethod is needed for span taps to reach onClick. A transparent highlight
        // hides the press colour.
        statusTextview.movementMethod = LinkMovementMethod.getInstance()
        statusTextview.highlightColor = Color.TRANSPARENT
        // When statusText is null, bindLinkedText is skipped. The location code is read directly
        // from prescriptionDetails, with no empty-string fallback.
        statusItemState.statusText?.let {
            bindLinkedText(itemView.context, it, binding.statusTitle,
                statusItemState.prescriptionDetails.dispenseLocationCode)
        }
        binding.executePendingBindings() // force binding to take effect immediately
    }
}
