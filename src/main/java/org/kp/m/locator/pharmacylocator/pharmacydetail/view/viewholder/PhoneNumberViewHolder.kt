/*
 * Renders a pharmacy phone row and makes the number inside its label tappable. bindData applies
 * the row through data binding. It then rebuilds the label as a SpannableString whose number
 * substring gets a click span, the mild blue colour and bold style. Taps reach the view model's
 * onPhoneNumberClick with the number. They go through the link span, or through a click listener
 * on the whole label when accessibility is on.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.brabevel.core.map.helpers.extensions.getColor
import org.kp.mobile.core.BindingViewHolder
import org.kp.mobile.core.R
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.BR
import org.kp.m.locator.databinding.PharmacyDetailPhoneNumbersBinding
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyPhoneNumbersItemState

class PhoneNumberViewHolder(private val binding: PharmacyDetailPhoneNumbersBinding, viewModel: PharmacyDetailViewModel) :
    BindingViewHolder<ViewTypeItem>(binding) {
    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
        // Runs after executePendingBindings. The cast throws ClassCastException for any row that
        // is not a PharmacyPhoneNumbersItemState.
        bindSpannablePhoneNumber(dataModel as PharmacyPhoneNumbersItemState)
    }

    private fun bindSpannablePhoneNumber(dataModel: PharmacyPhoneNumbersItemState) {
        with(binding.phoneLabel) {

            val sb = SpannableString(dataModel.spannablePhoneNumber)
            // If pharmacyPhoneNumber does not occur in spannablePhoneNumber, start is -1 and
            // setSpan throws IndexOutOfBoundsException. Example: label "Call 555-0100" with number
            // "555-0100" gives start 5 and end 13.
            val start = dataModel.spannablePhoneNumber.indexOf(dataModel.pharmacyPhoneNumber)
            val end = start + dataModel.pharmacyPhoneNumber.length
            // Used when accessibility is off. It reads the view model from the binding at click
            // time, so a null viewModel makes the tap do nothing.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Pass the clicked phone number to the view model
                    binding.viewModel?.apply {
                        (dataModel.pharmacyPhoneNumber).let { this.onPhoneNumberClick(it) }
                    }
                }
            }
            // All three spans cover the same range, from start up to but not including end. They
            // are exclusive at both edges, so text inserted next to the number does not take them
            // on.
            sb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Color the phone number
            val foregroundColorSpan = ForegroundColorSpan((this.getColor(R.color.blue_mild_kp)))
            sb.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Make the phone number bold
            val boldSpan = StyleSpan(Typeface.BOLD)
            sb.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Set the TextView text and enable click events

            this.text = sb
            // The content description is the full label text, not just the number.
            contentDescription = sb
            // With accessibility on, a click listener on the whole label handles taps and no link
            // movement method is set. Otherwise LinkMovementMethod sends taps inside the span
            // range to the ClickableSpan.
            if (AccessibilityLinkUtils.isAccessibilityEnabled(this.context)) {
                setOnClickListener {
                    onPhoneClickListener(binding, dataModel, it)
                }
            } else {
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * The helpers end in the same onPhoneNumberClick call as the span's onClick, and they read the
     * view model from the binding the same way.
     */
    private companion object {
        fun onPhoneClickListener(binding: PharmacyDetailPhoneNumbersBinding, dataModel: PharmacyPhoneNumbersItemState, it: View) {
            handlePhoneNumberClick(binding, dataModel, it)
        }

        fun handlePhoneNumberClick(binding: PharmacyDetailPhoneNumbersBinding, dataModel: PharmacyPhoneNumbersItemState, it: View?) {
            // Pass the clicked phone number to the view model
            binding.viewModel?.apply {
                (dataModel.pharmacyPhoneNumber).let {
                    this.onPhoneNumberClick(it)
                }
            }
        }
    }
}
