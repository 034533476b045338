/*
 * Binds one notification-channel row with an on/off switch and sends switch events to the view
 * model. Each bind installs a checked-change listener and a click listener that share one
 * BooleanRef. When the user taps, CompoundButton toggles first, so the checked-change handler runs
 * before the click handler. The checked-change handler may force the switch back off and records
 * the switch's final state; the click handler then reports that recorded state as a
 * push-notification state change.
 */
package org.kp.m.pharmacy.remindertotake.view.viewholder

import android.view.View
import android.widget.CompoundButton
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.pharmacy.databinding.ReminderNotificationTypeBinding
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.NotificationItemState

class ReminderMethodViewHolder(
    private val binding: ReminderNotificationTypeBinding,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val viewModel: ReminderMethodViewModel
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(viewModel)
    }

    fun bind(itemType: NotificationItemState) {
        binding.setItemState(itemType)
        // A fresh holder is made on every bind, so the two listeners installed below share only
        // this row's recorded state.
        val switchStatus = Ref.BooleanRef()
        binding.notificationSwitch.setOnCheckedChangeListener { compoundButton, b ->
            handleCheckedChange(
                itemType,
                binding,
                this,
                switchStatus,
                compoundButton,
                b
            )
        }

        //Apply switchStatus Push Notification
        binding.notificationSwitch.setOnClickListener { v ->
            applyNotificationState(
                this,
                switchStatus,
                v
            )
        }
        binding.executePendingBindings()
    }

    companion object {
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        fun handleCheckedChange(
            itemType: NotificationItemState,
            binding: ReminderNotificationTypeBinding,
            holder: ReminderMethodViewHolder,
            switchStatus: Ref.BooleanRef,
            compoundButton: CompoundButton,
            element: Boolean
        ) {
            // The switch moved away from the item's checked value but no device id is available,
            // so it is turned back off and an opt-in event is sent instead of enabling anything.
            if (itemType.checked != element && !itemType.isDeviceIdAvailable) {
                binding.notificationSwitch.isChecked = false
                holder.viewModel.generateNotificationOptInEvent(
                    NotificationChannelType.PUSH_NOTIFICATION
                )
            } else if (itemType.isDeviceIdAvailable) {
                // With a device id available, the new switch value alone decides whether the Next
                // button is enabled.
                holder.viewModel.enableNextButton(element)
            }
            // Read back from the switch rather than taken from element, so a switch forced off
            // above is recorded as false for the click handler.
            switchStatus.element = binding.notificationSwitch.isChecked
        }

        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        fun applyNotificationState(
            holder: ReminderMethodViewHolder,
            switchStatus: Ref.BooleanRef,
            view: View
        ) {
            // Reports whatever the checked-change handler last recorded; the view argument is not
            // read.
            holder.viewModel.notificationStateChange(
                NotificationChannelType.PUSH_NOTIFICATION,
                switchStatus.element
            )
        }
    }
}
