/*
 * Renders the pharmacy landing screen as a RecyclerView list of mixed rows. Each ViewTypeItem
 * carries a LandingScreenSectionTypes value. getItemViewType turns that value into the enum
 * ordinal, onCreateViewHolder turns the ordinal back into the enum constant and lets it inflate
 * the matching holder, and onBindViewHolder casts the item to the state type that holder expects.
 * The view model given to the adapter is passed to every factory call, so holders that need it can
 * set it on their binding once, when they are created.
 */
package org.kp.m.pharmacy.landingscreen.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.landingscreen.view.viewholder.ActionItemViewHolder
import org.kp.m.pharmacy.landingscreen.view.viewholder.ActionItemsTitleViewHolder
import org.kp.m.pharmacy.landingscreen.view.viewholder.AnnouncementViewHolder
import org.kp.m.pharmacy.landingscreen.view.viewholder.AvailableToRemindersToTakeBannerViewHolder
import org.kp.m.pharmacy.landingscreen.view.viewholder.BottomEntryLinkViewHolder
import org.kp.m.pharmacy.landingscreen.view.viewholder.BottomRoundedViewHolder
import org.kp.m.pharmacy.landingscreen.view.viewholder.EntrySectionViewHolder
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes
import org.kp.m.pharmacy.landingscreen.view.viewholder.PharmacyNotificationsBannerViewHolder
import org.kp.m.pharmacy.landingscreen.view.viewholder.PlaceholderViewHolder
import org.kp.m.pharmacy.landingscreen.view.viewholder.ProxySwitcherViewHolder
import org.kp.m.pharmacy.landingscreen.view.viewholder.TitleViewHolder
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ActionItemsTitleItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AnnouncementItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AvailableToRemindersToTakeBannerItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.LandingScreenCountItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BottomEntryItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.EntrySectionItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.PharmacyNotificationsBannerItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ProxySwitcherItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BaseLandingScreenItemState

/**
 * Lists are diffed with LandingScreenDiffCallback through AsyncDifferConfig, so a new list given
 * to submitList is compared on a background thread and only changed rows are rebound.
 */
class LandingScreenAdapter(private val viewModel: LandingScreenViewModel) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(LandingScreenDiffCallback()).build()
    ) {
    /**
     * The enum ordinal is the view type int. Every item's viewType must be a
     * LandingScreenSectionTypes value, or the cast throws ClassCastException. For example, an
     * ANNOUNCEMENT item yields 2, and onCreateViewHolder maps 2 back to ANNOUNCEMENT.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position).viewType as LandingScreenSectionTypes).ordinal
    }

    /**
     * The holder was built from the item's own view type, so each branch casts the item to the
     * state that this holder's factory pairs with. If a view type and its item state disagree, the
     * cast fails here with ClassCastException. A holder class with no branch ends in
     * IllegalArgumentException naming the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TitleViewHolder -> holder.bind(
                item as BaseLandingScreenItemState
            )
            is ActionItemsTitleViewHolder -> holder.bind(item as ActionItemsTitleItemState)
            is ProxySwitcherViewHolder -> holder.bind(item as ProxySwitcherItemState)
            is ActionItemViewHolder -> holder.bind(item as LandingScreenCountItemState)
            is PharmacyNotificationsBannerViewHolder -> holder.bind(item as PharmacyNotificationsBannerItemState)
            is AvailableToRemindersToTakeBannerViewHolder ->
                holder.bind(item as AvailableToRemindersToTakeBannerItemState)
            is EntrySectionViewHolder -> holder.bind(item as EntrySectionItemState)
            // Rounded corner rows have nothing to bind
            is PlaceholderViewHolder -> {}
            is BottomRoundedViewHolder -> {}
            is AnnouncementViewHolder -> holder.bind(item as AnnouncementItemState)
            is BottomEntryLinkViewHolder -> holder.bind(item as BottomEntryItemState)
            else -> throw IllegalArgumentException("Unknown view holder at position $position")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This reverses getItemViewType. Indexing values() with viewType works only because every
        // view type comes from an ordinal of this same enum.
        val factory = LandingScreenSectionTypes.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)
        return factory.createViewHolder(parent, inflater, viewModel)
    }
}
