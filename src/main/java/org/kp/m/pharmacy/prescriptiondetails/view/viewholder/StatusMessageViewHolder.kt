/*
 * Shows the order-tracking status message and makes it tappable when it contains a link. bind sets
 * the item state and prepares the statusDetail view for link taps. When orderStatusDetail is
 * non-null, bind passes it to bindLinkedText. bindLinkedText either attaches a ClickableSpan that
 * forwards taps to the view model's setNavigationEvents, or shows the trimmed plain text.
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

import org.kp.m.pharmacy.databinding.ItemPrescriptionDetailOrderStatusBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescriptionOrderTrackingItemState
import org.kp.m.pharmacy.utils.TappableHtmlText

/**
 * Generic item view holder for binding [RecyclerView]
 * Used to display Prescription Order Tracking status data
 */
class StatusMessageViewHolder(
    val binding: ItemPrescriptionDetailOrderStatusBinding,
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
     * call to make the status detail text clickable
     */
    fun bindLinkedText(context: Context, orderStatusDetail: String, statusMessageTextview: TextView, dispenseLocationCode: String) {
        val tappableHtmlText: TappableHtmlText = TappableHtmlText(context, orderStatusDetail)

        // A null spannableString from TappableHtmlText selects the plain-text branch below.
        if (tappableHtmlText.spannableString != null) {
            tappableHtmlText.setSpannableClick(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // The click passes the untouched status string, the location code and the same
                    // TappableHtmlText instance to the view model.
                    viewModel.setNavigationEvents(orderStatusDetail, dispenseLocationCode, tappableHtmlText)
                }

                // Keeps the span's default drawing, such as its link colour, but turns off the
                // underline.
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.isUnderlineText = false
                }
            })

            // The content description uses the same spannable, so screen readers read what is
            // shown.
            statusMessageTextview.text = tappableHtmlText.spannableString
            statusMessageTextview.contentDescription = tappableHtmlText.spannableString
        } else {
            // Only the displayed text is trimmed. The content description keeps the original
            // spacing.
            statusMessageTextview.text = orderStatusDetail.trim()
            statusMessageTextview.contentDescription = orderStatusDetail
        }
    }

    /**
     * bind data to Prescription Details
     * @param prescriptionOrderTrackingItemState
     */
    fun bind(prescriptionOrderTrackingItemState: PrescriptionOrderTrackingItemState) {
        binding.setItemState(prescriptionOrderTrackingItemState)
        val statusTextview = binding.statusDetail
        // ClickableSpan only receives taps when LinkMovementMethod is set. The transparent
        // highlight hides the press highlight on the tapped span.
        statusTextview.movementMethod = LinkMovementMethod.getInstance()
        statusTextview.highlightColor = Color.TRANSPARENT
        // A null status detail skips bindLinkedText entirely. A null location code is passed on as
        // an empty string.
        prescriptionOrderTrackingItemState.orderStatusDetail
            ?.let { bindLinkedText(itemView.context, it, binding.statusDetail, prescriptionOrderTrackingItemState.dispenseLocationCode.orEmpty()) }
        binding.executePendingBindings() // force binding to take effect immediately
    }
}
