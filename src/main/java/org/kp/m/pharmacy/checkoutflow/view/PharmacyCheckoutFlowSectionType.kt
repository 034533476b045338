/*
 * Maps each checkout-screen section type to the code that builds its row view: a caller picks a
 * constant and calls createViewHolder with the RecyclerView parent and the shared
 * CheckoutFlowViewModel. Every constant inflates one generated data-binding class with a
 * LayoutInflater taken from the parent's context, wraps it in one view-holder class and returns it
 * typed as BindingViewHolder<Any?>. No two constants share a binding class or a holder class. Most
 * holders receive the same view model instance, which is the only state the rows share through
 * this enum; CART_TITLE, BOTTOM_VIEW, SECTION_TITLE_HEADER and CONTACT_INFO_SECTION receive only
 * their binding.
 */
package org.kp.m.pharmacy.checkoutflow.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.pharmacy.checkoutflow.view.viewholder.AccessibleItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.AddressItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.CheckoutItemSecondaryViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.CheckoutItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.CouponItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.DeliveryItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.DisclaimerViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.ExpandableContentViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.ErrorMessageViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.FooterItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.HeaderItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.FooterLinkViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.NavigationViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.NoticeItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.PaymentItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.PaymentSummaryViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.PharmacyDetailsViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.PharmacyFlowActionViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.PharmacySelectionViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.PhoneFooterViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.PlaceholderViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.PlainItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.PickUpOptionsViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.PrescriptionListViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.PromoItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.RefillItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.ReviewItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.SectionHeaderViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.ShippingMethodViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.SpduDisclaimerViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.SummaryItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.SwitchItemViewHolder
import org.kp.m.pharmacy.checkoutflow.view.viewholder.TotalItemViewHolder
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutAccessibilityOptionsBinding
import org.kp.m.pharmacy.databinding.CheckoutAddressErrorBannerBinding
import org.kp.m.pharmacy.databinding.CheckoutContactInfoFooterBinding
import org.kp.m.pharmacy.databinding.CheckoutContactInfoPhoneEmailBinding
import org.kp.m.pharmacy.databinding.CheckoutEmptyShoppingCartBinding
import org.kp.m.pharmacy.databinding.CheckoutEstimatedTotalBinding
import org.kp.m.pharmacy.databinding.CheckoutItemBaseBinding
import org.kp.m.pharmacy.databinding.CheckoutMailAddressItemBinding
import org.kp.m.pharmacy.databinding.CheckoutMailErrorBannerBinding
import org.kp.m.pharmacy.databinding.CheckoutMediCalExceptionBinding
import org.kp.m.pharmacy.databinding.CheckoutPickupItemBinding
import org.kp.m.pharmacy.databinding.CheckoutPickupTypeItemBinding
import org.kp.m.pharmacy.databinding.CheckoutScreenTitleItemBinding
import org.kp.m.pharmacy.databinding.CheckoutSddSelectTimeErrorBannerBinding
import org.kp.m.pharmacy.databinding.CheckoutSectionFooterBinding
import org.kp.m.pharmacy.databinding.CheckoutSectionTitleHeaderBinding
import org.kp.m.pharmacy.databinding.CheckoutShippingMethodBinding
import org.kp.m.pharmacy.databinding.CheckoutShippingMethodBottomViewBinding
import org.kp.m.pharmacy.databinding.CheckoutShoppingCartFooterBinding
import org.kp.m.pharmacy.databinding.CheckoutSpecialInstructionSddBinding
import org.kp.m.pharmacy.databinding.EstimatedTotalBinding
import org.kp.m.pharmacy.databinding.EstimatedTotalSubmitButtonBinding
import org.kp.m.pharmacy.databinding.ItemCheckoutMultipleErrorBannerBinding
import org.kp.m.pharmacy.databinding.ItemCheckoutPaymentHpaBinding
import org.kp.m.pharmacy.databinding.ItemCheckoutSaveCostBannerBinding
import org.kp.m.pharmacy.databinding.ItemCheckoutScreenRxDetailsBinding
import org.kp.m.pharmacy.databinding.ItemPaymentHeaderBinding
import org.kp.m.pharmacy.databinding.NddSpecialInstructionBaseBinding
import org.kp.m.pharmacy.databinding.PaymentCardTitleBinding
import org.kp.m.pharmacy.databinding.PaymentDetailsCardBinding
import org.kp.m.pharmacy.databinding.CheckoutItemBinding2
import org.kp.m.pharmacy.databinding.PaymentMultipleOptionsBinding
import org.kp.m.pharmacy.databinding.ShippingMethodSelectionBinding2
import org.kp.mobile.core.BindingViewHolder

/**
 * Each constant carries its own createViewHolder body, so the type-to-layout pairing lives in the
 * constants themselves rather than in a when expression. Because the member is abstract, a new
 * constant that omits the override does not compile. Declaration order fixes each constant's
 * ordinal, so reordering or inserting constants changes the ordinals of those that follow.
 */
enum class PharmacyCheckoutFlowSectionType {
    TITLE {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            // Passing parent with attachToParent false turns the root's XML layout attributes into
            // layout params for this parent while leaving the actual attach to RecyclerView.
            // Attaching here would give the view a parent before RecyclerView adds it, and
            // RecyclerView rejects a child that already has one.
            val binding = CheckoutScreenTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AccessibleItemViewHolder(binding, viewModel)
        }
    },
    MAIL_ORDER_DETAILS {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            // This binding is inflated without a parent, so its root gets no layout params from
            // its XML layout attributes at inflation time. The same single-argument form is used
            // through HEALTH_PAYMENT_ACCOUNT, unlike the rows that pass parent and false.
            val binding = CheckoutMailAddressItemBinding.inflate(LayoutInflater.from(parent.context))
            return PromoItemViewHolder(binding, viewModel)
        }
    },
    SHIPPING_METHOD_SELECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            // The binding is inflated without a parent, as in the row above; how the binding is
            // populated is decided inside SwitchItemViewHolder, not by this enum.
            val binding = ShippingMethodSelectionBinding2.inflate(LayoutInflater.from(parent.context))
            return SwitchItemViewHolder(binding, viewModel)
        }
    },
    MEDI_CAL_EXCEPTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutMediCalExceptionBinding.inflate(LayoutInflater.from(parent.context))
            return ReviewItemViewHolder(binding, viewModel)
        }
    },
    SHIPPING_METHOD {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutShippingMethodBinding.inflate(LayoutInflater.from(parent.context))
            return PrescriptionListViewHolder(binding, viewModel)
        }
    },
    SPECIAL_INSTRUCTION_SECTION_NDD {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = NddSpecialInstructionBaseBinding.inflate(LayoutInflater.from(parent.context))
            return FooterLinkViewHolder(binding, viewModel)
        }
    },
    SPECIAL_INSTRUCTION_SECTION_SDD {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutSpecialInstructionSddBinding.inflate(LayoutInflater.from(parent.context))
            // The SDD and NDD instruction sections use different binding classes and different
            // holders, so a change to one layout or holder does not reach the other.
            return NavigationViewHolder(binding, viewModel)
        }
    },
    HEALTH_PAYMENT_ACCOUNT {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            // This is the last parentless inflation in declaration order; from
            // ACCESSIBILITY_OPTION onward, every binding is inflated against parent with
            // attachToParent false.
            val binding = ItemCheckoutPaymentHpaBinding.inflate(LayoutInflater.from(parent.context))
            return RefillItemViewHolder(binding, viewModel)
        }
    },
    ACCESSIBILITY_OPTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutAccessibilityOptionsBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            // ExpandableContentViewHolder gets the view model alongside the binding, like most
            // rows in this enum, so it works against the same instance as the other rows.
            return ExpandableContentViewHolder(binding, viewModel)
        }
    },

    CART_ITEMS {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = ItemCheckoutScreenRxDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacySelectionViewHolder(binding, viewModel)
        }
    },
    EMPTY_CART {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            // EMPTY_CART and CART_ITEMS are separate types with separate layouts; which of them
            // appears in the list is decided by whatever builds the section list, not by this
            // enum.
            val binding = CheckoutEmptyShoppingCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FooterItemViewHolder(binding, viewModel)
        }
    },
    CART_TITLE {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // PlaceholderViewHolder is built from the binding alone. The viewModel argument is
            // accepted only to satisfy the abstract signature and is not passed on, so this row
            // has no route to the shared checkout state.
            return PlaceholderViewHolder(binding)
        }
    },
    CART_FOOTER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutShoppingCartFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyFlowActionViewHolder(binding, viewModel)
        }
    },
    BOTTOM_VIEW {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutShippingMethodBottomViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // This is another binding-only holder; the viewModel parameter goes unused in this
            // branch.
            return SpduDisclaimerViewHolder(binding)
        }
    },

    ESTIMATED_TOTAL {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            // ESTIMATED_TOTAL, ESTIMATED_TOTAL_SUBMIT_CANCEL_BUTTONS and ESTIMATED_TOTAL_ITEMS
            // each inflate a different binding class (CheckoutEstimatedTotalBinding,
            // EstimatedTotalSubmitButtonBinding and EstimatedTotalBinding). Editing one of those
            // layouts therefore affects only the constant that names its binding.
            val binding = CheckoutEstimatedTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DeliveryItemViewHolder(binding, viewModel)
        }
    },
    ERROR_BANNER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            // ERROR_BANNER, SDD_ERROR_BANNER, MAIL_ERROR_BANNER and MULTIPLE_ERROR_BANNER use four
            // separate binding classes and four separate holder classes, so each banner's layout
            // and binding code are edited independently.
            val binding = CheckoutAddressErrorBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionHeaderViewHolder(binding, viewModel)
        }
    },

    SDD_ERROR_BANNER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutSddSelectTimeErrorBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ErrorMessageViewHolder(binding, viewModel)
        }
    },
    MAIL_ERROR_BANNER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutMailErrorBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PlainItemViewHolder(binding, viewModel)
        }
    },
    PAYMENT_HEADER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = ItemPaymentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // PAYMENT_HEADER, PAYMENT_DETAILS, PAYMENT_MULTIPLE_OPTIONS, PAYMENT_FOOTER and
            // PAYMENT_CARD_TITLE are separate types, each with its own binding and holder, and all
            // five holders receive the view model.
            return CheckoutItemSecondaryViewHolder(binding, viewModel)
        }
    },
    PAYMENT_DETAILS {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = PaymentDetailsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderItemViewHolder(binding, viewModel)
        }
    },
    PAYMENT_MULTIPLE_OPTIONS {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = PaymentMultipleOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PickUpOptionsViewHolder(binding, viewModel)
        }
    },
    PAYMENT_FOOTER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            // The generated binding class name is the only link between this constant and its
            // layout file. Renaming the layout renames the generated CheckoutItemBinding2 class,
            // and this line stops compiling until it is updated.
            return CheckoutItemViewHolder(binding, viewModel)
        }
    },

    ESTIMATED_TOTAL_SUBMIT_CANCEL_BUTTONS {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = EstimatedTotalSubmitButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The submit-and-cancel binding is handed to AddressItemViewHolder together with the
            // view model; what the buttons do is defined in that holder and the view model, not in
            // this enum.
            return AddressItemViewHolder(binding, viewModel)
        }
    },
    ESTIMATED_TOTAL_ITEMS {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = EstimatedTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CouponItemViewHolder(binding, viewModel)
        }
    },

    SECTION_TITLE_HEADER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutSectionTitleHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // DisclaimerViewHolder is built without the view model, like the CART_TITLE,
            // BOTTOM_VIEW and CONTACT_INFO_SECTION holders.
            return DisclaimerViewHolder(binding)
        }
    },
    SECTION_TITLE_FOOTER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutSectionFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // PhoneFooterViewHolder is the only holder also given a Context. It is the parent's
            // context, the same one the inflater above is created from.
            return PhoneFooterViewHolder(binding, viewModel, parent.context)
        }
    },

    CONTACT_INFO_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutContactInfoPhoneEmailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // This holder is built from the binding alone, so the viewModel parameter is unused
            // here.
            return SummaryItemViewHolder(binding)
        }
    },
    CONTACT_INFO_FOOTER_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutContactInfoFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Unlike CONTACT_INFO_SECTION just above, this contact row's holder receives the view
            // model.
            return PaymentItemViewHolder(binding, viewModel)
        }
    },
    PHARMACY_PICKUP_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutPickupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyDetailsViewHolder(binding, viewModel)
        }
    },

    PHARMACY_PICKUP_TYPE {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = CheckoutPickupTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // PHARMACY_PICKUP_SECTION and PHARMACY_PICKUP_TYPE inflate separate bindings into
            // separate holders, so the pickup details row and the pickup type row are laid out and
            // bound independently.
            return ShippingMethodViewHolder(binding, viewModel)
        }
    },

    PAYMENT_CARD_TITLE {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = PaymentCardTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NoticeItemViewHolder(binding, viewModel)
        }
    },

    MULTIPLE_ERROR_BANNER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = ItemCheckoutMultipleErrorBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TotalItemViewHolder(binding, viewModel)
        }
    },
    SAVE_COST_BANNER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?> {
            val binding = ItemCheckoutSaveCostBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Kotlin requires the semicolon after this last entry because the enum declares a
            // member after its constants; new constants go before it.
            return PaymentSummaryViewHolder(binding, viewModel)
        }
    };

    /**
     * Every constant overrides this, so callers can build a row from the section type alone. The
     * return type is fixed to BindingViewHolder<Any?>, so each holder class must be a subtype of
     * it for its constant to compile.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: CheckoutFlowViewModel): BindingViewHolder<Any?>
}
