/*
 * Binds the notification opt-in row and keeps its spoken text in step with the checkbox. When the
 * box is checked, both the row and the box announce the disable-notification string; otherwise
 * they announce the plain notification string. bindData sets both descriptions from the box's
 * current state, then listens for changes and rewrites them through onNotificationChecked.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder

import android.widget.CompoundButton
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.ConfirmationNotificationBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentConfirmationItemState
import org.kp.mobile.core.BindingViewHolder

class NotificationViewHolder(private val binding: ConfirmationNotificationBinding) : BindingViewHolder<AppointmentConfirmationItemState>(binding) {
    override fun bindData(dataModel: AppointmentConfirmationItemState) {
        // The text is taken from the box's checked state as it stands before the item is bound
        // below.
        binding.root.contentDescription = binding.root.context.getString(getDescriptionResId(binding.notificationCheckBox.isChecked))

        binding.notificationCheckBox.contentDescription = binding.root.context.getString(getDescriptionResId(binding.notificationCheckBox.isChecked))

        // Setting a listener replaces any earlier one, so a recycled holder never fires more than
        // one.
        binding.notificationCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onNotificationChecked(buttonView, isChecked)
        }
        // The listener is already in place here, so if binding changes the checked state, the
        // descriptions follow it.
        binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }

    private fun onNotificationChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.notificationCheckBox.contentDescription = binding.root.context.getString(getDescriptionResId(isChecked))
        binding.root.contentDescription = binding.root.context.getString(getDescriptionResId(isChecked))

    }

    /**
     * For example, isChecked true yields the disable-notification string id, and false yields the
     * plain notification string id.
     */
    private fun getDescriptionResId(isChecked: Boolean): Int {
        return if (isChecked) {
            R.string.confirmation_page_disable_notification_text_ada
        } else {
            R.string.confirmation_page_notification_text_ada
        }
    }
}
