/*
 * Maps each section of the set-up auto refill list to the layout it inflates and the holder that
 * binds it. The adapter reports a constant's ordinal as the RecyclerView view type and looks the
 * constant up again by that ordinal, so this enum is the whole view type registry. Each constant
 * inflates its own generated binding from the parent's context and wraps it with the view model.
 * Rows that need only data binding get GenericViewHolder; delivery details, mobile number,
 * accessibility option and the confirm and cancel buttons get their own holders.
 */
package org.kp.m.pharmacy.setupautorefill.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.pharmacy.databinding.AutoRefillButtonsBindingBase
import org.kp.m.pharmacy.databinding.AutoRefillDefaultCardPaymentBinding
import org.kp.m.pharmacy.databinding.AutoRefillPaymentHeaderBinding
import org.kp.m.pharmacy.databinding.AutorefillEstimatedHeaderBinding
import org.kp.m.pharmacy.databinding.AutorefillShippingInfoItemBinding
import org.kp.m.pharmacy.databinding.ItemAutorefillEstimatedChargesBinding
import org.kp.m.pharmacy.databinding.ItemDefaultCardErrorBinding
import org.kp.m.pharmacy.databinding.ItemSetupAutorefillMissingDataErrorBinding
import org.kp.m.pharmacy.databinding.ItemSetupAutorefillSectionFooterBinding
import org.kp.m.pharmacy.databinding.PrescriptionAutoRefillItemBinding
import org.kp.m.pharmacy.databinding.SetupAutoRefillBaseBinding
import org.kp.m.pharmacy.databinding.SetupAutoRefillDeliveryDetailsBinding
import org.kp.m.pharmacy.databinding.SetupAutoRefillHeaderBinding
import org.kp.m.pharmacy.databinding.SetupAutoRefillMobileDetailsBinding
import org.kp.m.pharmacy.databinding.AccessibilityOptionsBinding
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Adding a section means adding a constant with its createViewHolder here; there is no separate
 * table of view type ids to update.
 */
enum class SetUpAutoRefillSectionType {
    HEADER {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            // Inflated with attachToParent false because RecyclerView attaches the item view
            // itself; passing the parent still lets the row's layout params resolve against the
            // list.
            val binding = SetupAutoRefillHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericViewHolder(binding, viewModel)
        }
    },
    RX_CART_TITLE {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            // GenericViewHolder adds nothing beyond setting itemState and viewModel, so this title
            // row's content depends only on what its layout binds.
            val binding = SetupAutoRefillBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericViewHolder(binding, viewModel)
        }
    },
    PRESCRIPTION_ITEMS {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            // Every prescription row shares this view type, so RecyclerView can recycle their
            // views among one another.
            val binding = PrescriptionAutoRefillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericViewHolder(binding, viewModel)
        }
    },
    DELIVERY_DETAILS {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            // DeliveryDetailsViewHolder is typed to this binding class and sets the same two
            // variables that GenericViewHolder sets.
            val binding = SetupAutoRefillDeliveryDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DeliveryDetailsViewHolder(binding, viewModel)
        }
    },
    MOBILE_NUMBER {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            // MobileNumberViewHolder casts its item to SetUpAutoRefillMobileDetailsItemState, so
            // only items of that state may use MOBILE_NUMBER.
            val binding = SetupAutoRefillMobileDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MobileNumberViewHolder(binding, viewModel)
        }
    },
    ACCESSIBILITY_OPTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            // AccessibilityOptionViewHolder casts its item to AccessibilityOptionItemState and
            // keeps an expanded flag per holder, reset on each bind.
            val binding = AccessibilityOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AccessibilityOptionViewHolder(binding, viewModel)
        }
    },
    AUTO_REFILL_CONFIRM_CANCEL_BUTTONS {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            // The buttons binding class is AutoRefillButtonsBindingBase, the type
            // ConfirmCancelButtonsViewHolder accepts.
            val binding = AutoRefillButtonsBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
            return ConfirmCancelButtonsViewHolder(binding, viewModel)
        }
    },
    SECTION_TITLE_FOOTER {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            val binding = ItemSetupAutorefillSectionFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericViewHolder(binding, viewModel)
        }
    },
    ERROR_BANNER {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            // The missing data error banner holder adds no behavior, so anything the banner does
            // must come from its layout's bindings to the view model or item state.
            val binding = ItemSetupAutorefillMissingDataErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericViewHolder(binding, viewModel)
        }
    },
    PAYMENT_HEADER {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            val binding = AutoRefillPaymentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericViewHolder(binding, viewModel)
        }
    },
    DEFAULT_CARD_ERROR {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            // DEFAULT_CARD_ERROR and PAYMENT_DETAILS inflate different layouts, so they are
            // separate view types and never reuse each other's views.
            val binding = ItemDefaultCardErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericViewHolder(binding, viewModel)
        }
    },
    PAYMENT_DETAILS {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            val binding = AutoRefillDefaultCardPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericViewHolder(binding, viewModel)
        }
    },
    ESTIMATED_HEADER {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            // The estimated header, charge rows and shipping rows each have their own constant, so
            // each kind recycles only among its own rows.
            val binding = AutorefillEstimatedHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericViewHolder(binding, viewModel)
        }
    },
    ESTIMATED_CHARGES_ITEMS {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            val binding = ItemAutorefillEstimatedChargesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericViewHolder(binding, viewModel)
        }
    },
    ESTIMATED_SHIPPING_ITEMS {
        override fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem> {
            val binding = AutorefillShippingInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GenericViewHolder(binding, viewModel)
        }
    };

    /**
     * Called from onCreateViewHolder on the constant found by ordinal; each implementation returns
     * a new holder around a freshly inflated view that is not yet attached.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: SetUpAutoRefillViewModel): BindingViewHolder<ViewTypeItem>
}
