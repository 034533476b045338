/*
 * Maps each section of the prescription detail list to the code that builds its row: every enum
 * constant inflates its own data binding layout and wraps it in a RecyclerView view holder. The
 * caller supplies the parent group, a LayoutInflater and the PrescriptionDetailViewModel, and each
 * constant passes that view model straight to the holder it creates. Nothing is cached between
 * calls, so every call inflates a fresh view. Choosing a section type therefore fixes both the
 * layout and the holder class for that row.
 */
package org.kp.m.pharmacy.prescriptiondetails.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemPrescriptionDetailEstimatedCostBinding
import org.kp.m.pharmacy.databinding.ItemPrescriptionDetailOrderStatusBinding
import org.kp.m.pharmacy.databinding.ItemStatePrescriptionDetailManagerCartBinding
import org.kp.m.pharmacy.databinding.ItemStatePrescriptionDetailSaveNewCollectionBinding
import org.kp.m.pharmacy.databinding.ItemStatePrescriptionDetailsAmountOptionsFooterBinding
import org.kp.m.pharmacy.databinding.ItemStatePrescriptionDetailsRxDetailsBinding
import org.kp.m.pharmacy.databinding.ItemStatePrescriptionDetailsStatusBinding
import org.kp.m.pharmacy.databinding.ItemStatePrescriptionAutoRefillModuleBinding
import org.kp.m.pharmacy.databinding.ItemStatePrescriptionDetails365AmountOptionsBinding
import org.kp.m.pharmacy.databinding.ItemStatePrescriptionsDetailsAmountOptionsHeaderBinding
import org.kp.m.pharmacy.databinding.PrescriptionAmountOptionsBinding
import org.kp.m.pharmacy.databinding.PrescriptionAmountOptionsPickupBinding
import org.kp.m.pharmacy.databinding.PrescriptionAmountStatusMessageBinding
import org.kp.m.pharmacy.databinding.PrescriptionAutoRefillBannerBinding
import org.kp.m.pharmacy.databinding.PrescriptionDetailsHeaderBinding
import org.kp.m.pharmacy.databinding.PrescriptionDetailsPrescribedByBinding
import org.kp.m.pharmacy.databinding.PrescriptionDrugImageSpecificationBinding
import org.kp.m.pharmacy.databinding.RefillReminderBinding3
import org.kp.m.pharmacy.databinding.AmountOptionsMailOrderBinding
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AccessibleItemViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AmountOptionSaveNewSelectionViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AmountOptions365ViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AmountOptionsFooterViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AmountOptionsHeaderViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AmountOptionsMailOrderViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AmountOptionsPickupOrderViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AmountOptionsStatusMessageViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AmountOptionsViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AutoRefillStatusBannerViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AutoRefillViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.DrugImageAndSpecificationViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.GenericItemViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.GenericItemViewHolderAlt
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.PlainItemViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.ReminderChipViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.RefillReminderViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.StatusMessageViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.StatusTextViewHolder
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel

/**
 * Nineteen constants, each overriding the abstract createViewHolder; each pairs a distinct binding
 * class with a distinct holder class, so no two constants build the same kind of row.
 */
enum class PrescriptionDetailSectionType {
    HEADER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            // Inflating against the parent with attachToParent false gives the root the parent's
            // layout params, while RecyclerView adds the view itself; attaching here would give
            // the view a parent before RecyclerView adds it.
            val binding = PrescriptionDetailsHeaderBinding.inflate(layoutInflater, parent, false)
            // The header row uses GenericItemViewHolderAlt, not the GenericItemViewHolder that
            // ESTIMATED_COST_DETAIL uses, so the two rows are bound by different holder classes.
            return GenericItemViewHolderAlt(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Drug picture and specification row, bound by DrugImageAndSpecificationViewHolder.
     */
    DRUG_IMAGE {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = PrescriptionDrugImageSpecificationBinding.inflate(layoutInflater, parent, false)
            return DrugImageAndSpecificationViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Status row, with the status binding wrapped in StatusTextViewHolder.
     */
    STATUS {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = ItemStatePrescriptionDetailsStatusBinding.inflate(layoutInflater, parent, false)
            return StatusTextViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Refill reminder row, inflated from RefillReminderBinding3 and bound by
     * RefillReminderViewHolder.
     */
    REFILL_REMINDER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = RefillReminderBinding3.inflate(layoutInflater, parent, false)
            return RefillReminderViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * The amount options rows begin here; this one inflates the header binding for that group.
     */
    AMOUNT_OPTIONS_HEADER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = ItemStatePrescriptionsDetailsAmountOptionsHeaderBinding.inflate(layoutInflater, parent, false)
            return AmountOptionsHeaderViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Standard amount options row, bound by AmountOptionsViewHolder.
     */
    AMOUNT_OPTIONS {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = PrescriptionAmountOptionsBinding.inflate(layoutInflater, parent, false)
            return AmountOptionsViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * The 365 amount options layout has its own binding and holder, separate from the standard
     * AMOUNT_OPTIONS row.
     */
    AMOUNT_OPTIONS_365 {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = ItemStatePrescriptionDetails365AmountOptionsBinding.inflate(layoutInflater, parent, false)
            return AmountOptions365ViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Mail order amount options row, bound by AmountOptionsMailOrderViewHolder.
     */
    AMOUNT_OPTIONS_MAIL_ORDER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = AmountOptionsMailOrderBinding.inflate(layoutInflater, parent, false)
            return AmountOptionsMailOrderViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Pickup amount options row, bound by AmountOptionsPickupOrderViewHolder.
     */
    AMOUNT_OPTIONS_PICKUP_ORDER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = PrescriptionAmountOptionsPickupBinding.inflate(layoutInflater, parent, false)
            return AmountOptionsPickupOrderViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * The save-new-selection row inflates ItemStatePrescriptionDetailSaveNewCollectionBinding;
     * keep this binding and AmountOptionSaveNewSelectionViewHolder paired if either is renamed.
     */
    AMOUNT_OPTIONS_SAVE_NEW_SELECTION {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = ItemStatePrescriptionDetailSaveNewCollectionBinding.inflate(layoutInflater, parent, false)
            return AmountOptionSaveNewSelectionViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Status message shown within the amount options group, with its own binding and holder.
     */
    AMOUNT_OPTIONS_STATUS_MSG {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = PrescriptionAmountStatusMessageBinding.inflate(layoutInflater, parent, false)
            return AmountOptionsStatusMessageViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Footer row for the amount options group, bound by AmountOptionsFooterViewHolder.
     */
    AMOUNT_OPTIONS_FOOTER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = ItemStatePrescriptionDetailsAmountOptionsFooterBinding.inflate(layoutInflater, parent, false)
            return AmountOptionsFooterViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Rx details row, wrapped in PlainItemViewHolder.
     */
    RX_DETAIL {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = ItemStatePrescriptionDetailsRxDetailsBinding.inflate(layoutInflater, parent, false)
            return PlainItemViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Cart management row, wrapped in AccessibleItemViewHolder.
     */
    MANAGE_CART {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = ItemStatePrescriptionDetailManagerCartBinding.inflate(layoutInflater, parent, false)
            return AccessibleItemViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * This row inflates PrescriptionDetailsPrescribedByBinding and binds it with
     * ReminderChipViewHolder, so changes to this layout must suit that holder.
     */
    DRUG_RECOMMENDATION {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = PrescriptionDetailsPrescribedByBinding.inflate(layoutInflater, parent, false)
            return ReminderChipViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Auto refill module row, bound by AutoRefillViewHolder.
     */
    AUTO_REFILL {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = ItemStatePrescriptionAutoRefillModuleBinding.inflate(layoutInflater, parent, false)
            return AutoRefillViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Estimated cost row, bound by the plain GenericItemViewHolder.
     */
    ESTIMATED_COST_DETAIL {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = ItemPrescriptionDetailEstimatedCostBinding.inflate(layoutInflater, parent, false)
            return GenericItemViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Order status row, bound by StatusMessageViewHolder.
     */
    ORDER_STATUS_DETAIL {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = ItemPrescriptionDetailOrderStatusBinding.inflate(layoutInflater, parent, false)
            return StatusMessageViewHolder(binding, prescriptionDetailViewModel)
        }
    },
    /**
     * Auto refill status banner, the last constant, bound by AutoRefillStatusBannerViewHolder.
     */
    AUTO_REFILL_STATUS_BANNER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder {
            val binding = PrescriptionAutoRefillBannerBinding.inflate(layoutInflater, parent, false)
            return AutoRefillStatusBannerViewHolder(binding, prescriptionDetailViewModel)
        }
    };

    /**
     * Every constant must override this, so a new constant without a body fails to compile. The
     * parent only supplies layout params during inflation, and the view model goes unchanged to
     * the holder.
     */
    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, prescriptionDetailViewModel: PrescriptionDetailViewModel): RecyclerView.ViewHolder
}
