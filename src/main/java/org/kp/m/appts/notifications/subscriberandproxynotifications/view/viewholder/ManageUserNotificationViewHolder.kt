/*
 * Binds one user's notification row. The view model is set on the binding once per holder, while
 * bind sets the item state each time the holder is reused. For a row that is not the user's own
 * and shows no update button, the description is rebuilt as a SpannableString. In it, the member
 * services substring becomes a clickable, non-underlined link that asks the view model to
 * navigate. executePendingBindings then applies the data binding at once, so a recycled view shows
 * the new row.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.view.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.appts.databinding.ItemAppointmentManageNotificationBinding
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersViewModel
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.itemstate.ManageUserNotificationItemState

class ManageUserNotificationViewHolder(
    private val binding: ItemAppointmentManageNotificationBinding,
    private val viewModel: NotificationRemindersViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once here because every row shares the same view model.
     */
    init {
        binding.setViewModel(viewModel)
    }

    fun bind(itemType: ManageUserNotificationItemState) {
        binding.setItemState(itemType)
        // Self rows, and rows that show the update button, keep the text supplied by data binding.
        if (itemType.isSelf.not()) {
            if (itemType.shouldShowUpdateButton.not()) {
                // Makes the member services text inside the description open the contact us screen
                val textView = binding.titleTextview
                val memberServicesSpannableString = SpannableString(itemType.notificationChannelDescription)
                val memberServicesClickableSpan =
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            viewModel.navigateToContactUsScreen()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // The link keeps the span's default drawing but without an underline.
                            ds.isUnderlineText = false
                        }
                    }
                with(itemType) {
                    // The span covers the first occurrence of memberServices. For a description
                    // "Call Member Services" with memberServices "Member Services", it runs from 5
                    // to 20.
                    val startPos = memberServicesSpannableString.indexOf(memberServices)
                    memberServicesSpannableString.setSpan(
                        memberServicesClickableSpan,
                        startPos,
                        startPos + memberServices.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.titleTextview.text = memberServicesSpannableString
                    // The content description is set to the same text, so accessibility reads the
                    // full description.
                    binding.titleTextview.contentDescription = memberServicesSpannableString
                }
                // ClickableSpan only receives taps when the TextView has LinkMovementMethod.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        binding.executePendingBindings()
    }
}
