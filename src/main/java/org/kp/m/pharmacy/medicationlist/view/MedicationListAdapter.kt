/*
 * RecyclerView adapter that shows the medication list as ViewTypeItem rows, diffed off the main
 * thread by AsyncDifferConfig with MedicationItemDiffCallback. Each item's viewType must be a
 * MedicationSectionType. Its ordinal is the integer view type, and onCreateViewHolder maps that
 * integer back to the enum constant, which builds the holder. onBindViewHolder picks the
 * item-state class from the holder's class and casts the item to it. Each section type must
 * therefore create the holder that matches the state it carries.
 */
package org.kp.m.pharmacy.medicationlist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSecondaryViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.DualChoiceViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationItemViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationDetailViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationCardViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationCategoryViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationGroupViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationHeaderViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationFooterViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.NotificationOptInViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.ProxySwitcherViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.QuickFilterViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.RemindersBannerViewHolder
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationTipViewHolder
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AfcErrorItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AutoRefillStatusBannerItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationListEntryItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationDescriptionItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.DualChoiceItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationCardItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NoPrescriptionsItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NotEntitledItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.PharmacyNotificationBannerItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.ProxySwitcherItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.QuickFilterItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.RemindersToTakeBannerItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.TeenItemState

/**
 * The adapter itself reads none of the three constructor values; it only hands them to
 * MedicationSectionType.createViewHolder.
 */
class MedicationListAdapter(
    val viewModel: MedicationListViewModel,
    val buildConfiguration: BuildConfiguration,
    val sessionManager: UserSessionManager,
) : ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(AsyncDifferConfig.Builder(MedicationItemDiffCallback()).build()) {

    override fun getItemViewType(position: Int): Int {
        // The cast throws ClassCastException for any item whose viewType is not a
        // MedicationSectionType. The ordinal is mapped back through values() in
        // onCreateViewHolder, so the enum's third constant becomes 2 and is turned back into that
        // constant.
        return (getItem(position).viewType as MedicationSectionType).ordinal
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // getItem reads the differ's current list, so position must fall within the list most
        // recently applied.
        val item = getItem(position)
        // The holder's class, not the item, picks the branch. Each cast throws if the item at this
        // position is a different state type from the one its holder expects.
        if (holder is ProxySwitcherViewHolder) {
            holder.bind(item as ProxySwitcherItemState)
        } else if (holder is RemindersBannerViewHolder) {
            holder.bind(item as RemindersToTakeBannerItemState)
        } else if (holder is QuickFilterViewHolder) {
            holder.bind(item as QuickFilterItemState)
        } else if (holder is MedicationCardViewHolder) {
            // Card holders are bound with the medicationCardDetail inside the item state, not with
            // the state itself.
            holder.bind((item as MedicationCardItemState).medicationCardDetail)
        } else if (holder is MedicationCategoryViewHolder) {
            holder.bind(item as MedicationListEntryItemState)
        } else if (holder is MedicationDetailViewHolder) {
            holder.bind(item as HeaderItemState)
        } else if (holder is MedicationFooterViewHolder) {
            holder.bind(item as NotEntitledItemState)
        } else if (holder is MedicationGroupViewHolder) {
            holder.bind(item as NoPrescriptionsItemState)
        } else if (holder is MedicationHeaderViewHolder) {
            holder.bind(item as MedicationDescriptionItemState)
        } else if (holder is MedicationTipViewHolder) {
            holder.bind(item as TeenItemState)
        } else if (holder is DualChoiceViewHolder) {
            holder.bind(item as DualChoiceItemState)
        } else if (holder is NotificationOptInViewHolder) {
            holder.bind(item as PharmacyNotificationBannerItemState)
        } else if (holder is MedicationItemViewHolder) {
            holder.bind(item as AfcErrorItemState)
        } else if (holder is MedicationSecondaryViewHolder) {
            holder.bind(item as AutoRefillStatusBannerItemState)
        } else {
            // This is reached only when a created holder is none of the classes checked above.
            throw IllegalArgumentException("Unknown view holder at position $position")
        }.exhaustive
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The index is the ordinal produced by getItemViewType; a viewType outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        val type = MedicationSectionType.values()[viewType]
        // Taking the inflater from the parent's context makes inflated rows use that context's
        // theme and resources.
        val inflater = LayoutInflater.from(parent.context)
        // The enum constant builds the holder. A new section therefore needs a constant there and
        // a matching branch in onBindViewHolder, or binding ends in the IllegalArgumentException.
        return type.createViewHolder(parent, inflater, viewModel, buildConfiguration, sessionManager)
    }
}
