/*
 * Lists the row kinds of the confirmation screen. Each constant inflates its own data-binding
 * layout and wraps it in a matching view holder. RxConfirmationAdapter uses a constant's ordinal
 * as the view type and maps it back through values(), so declaration order sets the numbers: ALERT
 * is 0 and PHARMACY_NOTIFICATION_BANNER is 5. Both directions read the same enum, so reordering
 * stays consistent. Every factory receives the view model, but only ALERT, WHAT_TO_EXPECT,
 * FIND_DOCTOR and PHARMACY_NOTIFICATION_BANNER pass it to their holder.
 */
package org.kp.m.rxtransfer.rxconfirmation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.pharmacy.databinding.ItemPharmacyBlueBannerRowBinding
import org.kp.m.rxtransfer.databinding.ItemRxConfirmationAlertBinding
import org.kp.m.rxtransfer.databinding.ItemRxConfirmationFindDoctorBinding
import org.kp.m.rxtransfer.databinding.ItemRxConfirmationRxInfoBinding
import org.kp.m.rxtransfer.databinding.ItemRxWhatToExpectBinding
import org.kp.m.rxtransfer.databinding.PrescriptionHeaderBinding
import org.kp.m.rxtransfer.rxconfirmation.view.viewholder.BindingOnlyViewHolder
import org.kp.m.rxtransfer.rxconfirmation.view.viewholder.DataOnlyViewHolder
import org.kp.m.rxtransfer.rxconfirmation.view.viewholder.PharmacyNotificationViewHolder
import org.kp.m.rxtransfer.rxconfirmation.view.viewholder.ViewModelFooterViewHolder
import org.kp.m.rxtransfer.rxconfirmation.view.viewholder.ViewModelHeaderViewHolder
import org.kp.m.rxtransfer.rxconfirmation.view.viewholder.ViewModelRxViewHolder
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel

enum class RxConfirmationSectionTypes {
    ALERT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RxConfirmationViewModel
        ): BindingViewHolder<Any?> {
            // attachToRoot is false because RecyclerView adds the item view itself; parent only
            // supplies the layout params.
            val binding = ItemRxConfirmationAlertBinding.inflate(layoutInflater, parent, false)
            return ViewModelHeaderViewHolder(binding, viewModel)
        }
    },
    PRESCRIPTION_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RxConfirmationViewModel
        ): BindingViewHolder<Any?> {
            // This holder gets only the binding, so it has no reference to the view model.
            val binding = PrescriptionHeaderBinding.inflate(layoutInflater, parent, false)
            return BindingOnlyViewHolder(binding)
        }
    },
    RX_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RxConfirmationViewModel
        ): BindingViewHolder<Any?> {
            // Rx info rows also get only the binding, with no view model.
            val binding = ItemRxConfirmationRxInfoBinding.inflate(layoutInflater, parent, false)
            return DataOnlyViewHolder(binding)
        }
    },
    WHAT_TO_EXPECT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RxConfirmationViewModel
        ): BindingViewHolder<Any?> {
            val binding = ItemRxWhatToExpectBinding.inflate(layoutInflater, parent, false)
            return ViewModelRxViewHolder(binding, viewModel)
        }
    },
    FIND_DOCTOR {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RxConfirmationViewModel
        ): BindingViewHolder<Any?> {
            val binding = ItemRxConfirmationFindDoctorBinding.inflate(layoutInflater, parent, false)
            return ViewModelFooterViewHolder(binding, viewModel)
        }
    },
    PHARMACY_NOTIFICATION_BANNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RxConfirmationViewModel
        ): BindingViewHolder<Any?> {
            // The banner layout comes from the pharmacy module's binding classes, not this
            // module's.
            val binding = ItemPharmacyBlueBannerRowBinding.inflate(layoutInflater, parent, false)
            return PharmacyNotificationViewHolder(binding, viewModel)
        }
    };

    /**
     * Every new constant must override this; it needs no adapter change, since its ordinal becomes
     * its view type.
     */
    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater,
                                  viewModel: RxConfirmationViewModel): BindingViewHolder<Any?>
}
