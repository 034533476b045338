/*
 * Binds the notification list footer, and for proxy items it turns the member services part of the
 * label into a tappable link to the contact us screen. The view model is set once per holder in
 * init, and ContactUsSpan reads it back from the binding when the link is clicked.
 */
package org.kp.m.appts.notifications.view.viewholders

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.appts.databinding.ReminderManageNotificationFooterBinding
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel
import org.kp.m.appts.notifications.viewmodel.itemstate.FooterItemState

class FooterViewHolder(private val binding: ReminderManageNotificationFooterBinding, viewModel: ApptNotificationsViewModel) : RecyclerView.ViewHolder(binding.root) {
    // Non-underlined link that opens the contact us screen
    class ContactUsSpan(private val binding: ReminderManageNotificationFooterBinding) : ClickableSpan() {
        override fun onClick(textView: View) {
            binding.viewModel?.navigateToContactUsScreen()
        }
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            // super applies the link colour and an underline, and only the underline is turned
            // off.
            textPaint.isUnderlineText = false
        }
    }

    init {
        binding.setViewModel(viewModel)
    }

    fun bind(itemType: FooterItemState) {
        binding.setItemState(itemType)

        if (itemType.isProxy) {
            val view: TextView = binding.textView
            val str = SpannableString(itemType.label)
            val clickableSpan = ContactUsSpan(binding)
            itemType.memberServices?.let {
                // The span covers the first occurrence of memberServices in the label. For
                // example, label "Call Member Services" with memberServices "Member Services"
                // gives a span over indexes 5 to 20.
                str.setSpan(clickableSpan, str.indexOf(it), str.indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.textView.text = str
                binding.textView.contentDescription = str
                // Without LinkMovementMethod the TextView would not pass taps to the span.
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        binding.executePendingBindings()
    }
}
