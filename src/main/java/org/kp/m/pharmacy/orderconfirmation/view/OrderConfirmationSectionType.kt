/*
 * Maps each order confirmation section to the layout binding and view holder that render it. The
 * adapter reports a constant's ordinal as the RecyclerView view type and later calls
 * createViewHolder on the constant found at that ordinal, so declaration order is the numbering of
 * view types. Each constant inflates its own binding without attaching it to the parent, then
 * wraps it in a holder given only the dependencies it takes: none, the view model, the section
 * selection listener, or the parent as well.
 */
package org.kp.m.pharmacy.orderconfirmation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.pharmacy.databinding.AutoRefillBannerBinding
import org.kp.m.pharmacy.databinding.ItemOrderConfirmationOrderSubmitDetailsBinding
import org.kp.m.pharmacy.databinding.ItemOrderConfirmationSuccessBinding
import org.kp.m.pharmacy.databinding.ItemPharmacyBlueBannerRowBinding
import org.kp.m.pharmacy.databinding.OrderConfirmationAccessibilityOptionBinding
import org.kp.m.pharmacy.databinding.OrderConfirmationMultipleNoticeBinding
import org.kp.m.pharmacy.databinding.OrderConfirmationNotificationUpdatesBinding
import org.kp.m.pharmacy.databinding.SetUpAutoRefillBannerBinding
import org.kp.m.pharmacy.orderconfirmation.view.viewHolder.AccessibilityOptionViewHolder
import org.kp.m.pharmacy.orderconfirmation.view.viewHolder.AddPhoneNumberViewHolder
import org.kp.m.pharmacy.orderconfirmation.view.viewHolder.GenericBindingViewHolder
import org.kp.m.pharmacy.orderconfirmation.view.viewHolder.ItemStateViewHolder
import org.kp.m.pharmacy.orderconfirmation.view.viewHolder.OrderConfirmationViewHolder
import org.kp.m.pharmacy.orderconfirmation.view.viewHolder.PharmacyNotificationViewHolder
import org.kp.m.pharmacy.orderconfirmation.view.viewHolder.SectionItemViewHolder
import org.kp.m.pharmacy.orderconfirmation.view.viewHolder.ViewModelBindingViewHolder
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel
import org.kp.m.pharmacy.utils.SectionItemSelectionListener

/**
 * A new constant needs its own createViewHolder body because the method is abstract; reordering
 * constants renumbers view types, which stays consistent because the adapter reads both directions
 * from this same enum.
 */
enum class OrderConfirmationSectionType {
    ORDER_CONFIRMATION_SUCCESS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: OrderConfirmationViewModel,
            sectionChangeListener: SectionItemSelectionListener
        ): BindingViewHolder<Any?> {
            // Passing the parent with attachToParent false gives the row the parent's layout
            // params while leaving attachment to the RecyclerView, which adds the view itself.
            val binding = ItemOrderConfirmationSuccessBinding.inflate(layoutInflater, parent, false)
            // The success header's holder receives only the binding, neither the view model nor
            // the listener.
            return GenericBindingViewHolder(binding)
        }
    },

    PRESCRIPTION_DETAILS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: OrderConfirmationViewModel,
            sectionChangeListener: SectionItemSelectionListener
        ): BindingViewHolder<Any?> {
            val binding = ItemOrderConfirmationOrderSubmitDetailsBinding
                .inflate(layoutInflater, parent, false)
            // Unlike the success header, the details holder is handed the view model along with
            // the binding.
            return ViewModelBindingViewHolder(viewModel, binding)
        }
    },

    NOTIFICATION_UPDATES {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: OrderConfirmationViewModel,
            sectionChangeListener: SectionItemSelectionListener
        ): BindingViewHolder<Any?> {
            val binding = OrderConfirmationNotificationUpdatesBinding
                .inflate(layoutInflater, parent, false)
            // Notification update rows report selections through the shared section listener
            // rather than the view model.
            return SectionItemViewHolder(binding, sectionChangeListener)
        }
    },

    MULTIPLE_ORDER_NOTICE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: OrderConfirmationViewModel,
            sectionChangeListener: SectionItemSelectionListener
        ): BindingViewHolder<Any?> {
            val binding = OrderConfirmationMultipleNoticeBinding
                .inflate(layoutInflater, parent, false)
            // The multiple order notice holder, like the success header, gets only the binding.
            return ItemStateViewHolder(binding)
        }
    },

    ACCESSIBILITY_OPTIONS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: OrderConfirmationViewModel,
            sectionChangeListener: SectionItemSelectionListener
        ): BindingViewHolder<Any?> {
            val binding = OrderConfirmationAccessibilityOptionBinding
                .inflate(layoutInflater, parent, false)
            // Accessibility options, like notification updates, route selections to the same
            // section listener passed in from the adapter.
            return AccessibilityOptionViewHolder(binding, sectionChangeListener)
        }
    },

    PHARMACY_NOTIFICATION_BANNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: OrderConfirmationViewModel,
            sectionChangeListener: SectionItemSelectionListener
        ): BindingViewHolder<Any?> {
            val binding = ItemPharmacyBlueBannerRowBinding
                .inflate(layoutInflater, parent, false)
            // The pharmacy banner row is given the view model, not the section listener.
            return PharmacyNotificationViewHolder(binding, viewModel)
        }
    },

    AUTO_REFILL_BANNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: OrderConfirmationViewModel,
            sectionChangeListener: SectionItemSelectionListener
        ): BindingViewHolder<Any?> {
            val binding = AutoRefillBannerBinding.inflate(layoutInflater, parent, false)
            // This is the only holder that also receives the parent ViewGroup, beside the binding
            // and the view model.
            return AddPhoneNumberViewHolder(binding, viewModel, parent)
        }
    },

    SET_UP_AUTO_REFILL_BANNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: OrderConfirmationViewModel,
            sectionChangeListener: SectionItemSelectionListener
        ): BindingViewHolder<Any?> {
            val binding = SetUpAutoRefillBannerBinding.inflate(layoutInflater, parent, false)
            // The set up auto refill banner pairs its binding with the view model.
            return OrderConfirmationViewHolder(binding, viewModel)
        }
    };


    /**
     * The adapter passes the same view model and listener for every row, and each constant ignores
     * whichever of the two its holder does not take.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: OrderConfirmationViewModel,
        sectionChangeListener: SectionItemSelectionListener
    ): BindingViewHolder<Any?>
}
