/*
 * Feeds the prescription detail screen's RecyclerView from a list of ViewTypeItem rows. Each
 * item's viewType is a PrescriptionDetailSectionType, and its ordinal becomes the RecyclerView
 * view type. onCreateViewHolder turns that number back into the enum constant and lets the
 * constant build the holder, giving every holder the same PrescriptionDetailViewModel.
 * onBindViewHolder then picks the bind call by holder class and casts the item to the matching
 * item-state type. The section type that built a holder and the item-state class it carries must
 * therefore agree.
 */
package org.kp.m.pharmacy.prescriptiondetails.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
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
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionSaveNewSelectionItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptions365ItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsFooterItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsHeaderItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsMailOrderItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsPickupOrderITemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsStatusMessageItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusBannerItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.DrugImageAndSpecificationItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.EstimatedCostDetailItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.ManageCartItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescribedByItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescriptionOrderTrackingItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RefillReminderStatusItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RxDetailItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.StatusItemState

/**
 * The view model is the only state the adapter keeps, and it reaches each holder at creation
 * rather than at bind time. Rows arrive through ListAdapter's submitList, and
 * SectionItemDiffCallback decides which rows changed so that only those are rebound.
 */
internal class PrescriptionDetailAdapter(private val newPrescriptionDetailViewModel: PrescriptionDetailViewModel) : ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(SectionItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // An item whose viewType is not a PrescriptionDetailSectionType fails here with a
        // ClassCastException. The ordinal is encoded and decoded against the same runtime enum, so
        // both ends stay consistent: a constant with ordinal 4 yields view type 4, which
        // onCreateViewHolder maps back to that constant.
        return (getItem(position).viewType as PrescriptionDetailSectionType).ordinal
    }

    /**
     * Throws IllegalArgumentException naming the adapter position when the holder's class matches
     * none of the listed branches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewTypeItem = getItem(position)
        // Dispatch goes by holder class, not by view type. Each branch casts the item to the state
        // its holder expects, so an item whose section type built a different holder throws
        // ClassCastException here. Chaining getExhaustive onto the when makes the when an
        // expression, so every case must be covered.
        when (holder) {
            is GenericItemViewHolderAlt -> holder.bind(viewTypeItem as HeaderItemState)
            is DrugImageAndSpecificationViewHolder -> holder.bind(viewTypeItem as DrugImageAndSpecificationItemState)
            is AmountOptionsHeaderViewHolder -> holder.bind(viewTypeItem as AmountOptionsHeaderItemState)
            is AmountOptionsViewHolder -> holder.bind(viewTypeItem as AmountOptionsItemState)
            is AmountOptionsMailOrderViewHolder -> holder.bind(viewTypeItem as AmountOptionsMailOrderItemState)
            is AmountOptionsPickupOrderViewHolder -> holder.bind(viewTypeItem as AmountOptionsPickupOrderITemState)
            is AmountOptionSaveNewSelectionViewHolder -> holder.bind(viewTypeItem as AmountOptionSaveNewSelectionItemState)
            is AmountOptionsStatusMessageViewHolder -> holder.bind(viewTypeItem as AmountOptionsStatusMessageItemState)
            is AmountOptionsFooterViewHolder -> holder.bind(viewTypeItem as AmountOptionsFooterItemState)
            is PlainItemViewHolder -> holder.bind(viewTypeItem as RxDetailItemState)
            is RefillReminderViewHolder -> holder.bind(viewTypeItem as RefillReminderStatusItemState)
            is StatusTextViewHolder -> holder.bind(viewTypeItem as StatusItemState)
            is ReminderChipViewHolder -> holder.bind(viewTypeItem as PrescribedByItemState)
            is AccessibleItemViewHolder -> holder.bind(viewTypeItem as ManageCartItemState)
            is AutoRefillViewHolder -> holder.bind(viewTypeItem as AutoRefillStatusItemState)
            is StatusMessageViewHolder -> holder.bind(viewTypeItem as PrescriptionOrderTrackingItemState)
            is GenericItemViewHolder -> holder.bind(viewTypeItem as EstimatedCostDetailItemState)
            is AmountOptions365ViewHolder -> holder.bind(viewTypeItem as AmountOptions365ItemState)
            is AutoRefillStatusBannerViewHolder -> holder.bind(viewTypeItem as AutoRefillStatusBannerItemState)
            else -> throw IllegalArgumentException("Unknown view holder at position $position")
        }.getExhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // RecyclerView passes in view types that came from getItemViewType, so each one is a valid
        // index into the enum's values.
        val prescriptionDetailSectionType = PrescriptionDetailSectionType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)
        // The enum constant decides the layout and the holder class. The inflater comes from the
        // parent's context, so inflated rows take that context's theme.
        return prescriptionDetailSectionType.createViewHolder(parent, inflater, newPrescriptionDetailViewModel)
    }
}
