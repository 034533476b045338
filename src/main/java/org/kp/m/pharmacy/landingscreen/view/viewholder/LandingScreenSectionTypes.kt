/*
 * Maps each kind of landing screen row to the code that inflates its layout and wraps it in a view
 * holder. LandingScreenAdapter uses a constant's ordinal as the RecyclerView view type. It later
 * calls createViewHolder on the constant found at that ordinal, so this enum serves as both the
 * view type table and the holder factory. Six constants pass the view model to their holder, and
 * the other five ignore it.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemActionTitleRowBinding
import org.kp.m.pharmacy.databinding.ItemLandingScreenBottomEntryRowBinding
import org.kp.m.pharmacy.databinding.ItemPharmacyLandingTitleRowBinding
import org.kp.m.pharmacy.databinding.ItemReminderBannerRowBinding
import org.kp.m.pharmacy.databinding.AnnouncementRowBinding
import org.kp.m.pharmacy.databinding.LandingPharmacyEntryRowBinding
import org.kp.m.pharmacy.databinding.LandingProxySwitcherRowBinding
import org.kp.m.pharmacy.databinding.LandingScreenActionRowBinding
import org.kp.m.pharmacy.databinding.BottomRoundedCornerRowBinding
import org.kp.m.pharmacy.databinding.ItemTopRoundedCornerRowBinding
import org.kp.m.pharmacy.databinding.RefillRemindersBannerRowBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel

/**
 * Declaration order sets the ordinals, 0 to 10, that serve as view types, and the adapter only
 * needs them to round-trip within one run. A new constant also needs its holder class to have a
 * branch in the adapter's onBindViewHolder.
 */
enum class LandingScreenSectionTypes {
    TITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: LandingScreenViewModel
        ): RecyclerView.ViewHolder {
            // The layout is inflated with attachToParent set to false because RecyclerView
            // attaches the row itself. The parent is still passed so the layout's params are
            // resolved against it. The same holds for every constant below.
            val binding = ItemPharmacyLandingTitleRowBinding.inflate(layoutInflater, parent, false)
            return TitleViewHolder(binding)
        }
    },
    ACTION_ITEM_TITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: LandingScreenViewModel
        ): RecyclerView.ViewHolder {
            val binding = ItemActionTitleRowBinding.inflate(layoutInflater, parent, false)
            return ActionItemsTitleViewHolder(binding)
        }
    },
    ANNOUNCEMENT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: LandingScreenViewModel
        ): RecyclerView.ViewHolder {
            val binding = AnnouncementRowBinding.inflate(layoutInflater, parent, false)
            return AnnouncementViewHolder(binding)
        }
    },
    ENTRY_SECTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: LandingScreenViewModel
        ): RecyclerView.ViewHolder {
            val binding = LandingPharmacyEntryRowBinding.inflate(layoutInflater, parent, false)
            // The view model is passed on so the holder can set it on its binding once.
            return EntrySectionViewHolder(binding, viewModel)
        }
    },
    ACTION_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: LandingScreenViewModel
        ): RecyclerView.ViewHolder {
            val binding = LandingScreenActionRowBinding.inflate(layoutInflater, parent, false)
            return ActionItemViewHolder(binding, viewModel)
        }
    },
    /**
     * The top rounded corner uses PlaceholderViewHolder, which the adapter leaves unbound, so this
     * row shows only its layout.
     */
    TOP_ROUNDED {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: LandingScreenViewModel
        ): RecyclerView.ViewHolder {
            val binding = ItemTopRoundedCornerRowBinding.inflate(layoutInflater, parent, false)
            return PlaceholderViewHolder(binding)
        }
    },
    /**
     * BOTTOM_ROUNDED has no item data, and the adapter's bind skips its holder.
     */
    BOTTOM_ROUNDED {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: LandingScreenViewModel
        ): RecyclerView.ViewHolder {
            val binding = BottomRoundedCornerRowBinding.inflate(layoutInflater, parent, false)
            return BottomRoundedViewHolder(binding)
        }
    },
    PROXY_PICKER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: LandingScreenViewModel
        ): RecyclerView.ViewHolder {
            val binding = LandingProxySwitcherRowBinding.inflate(layoutInflater, parent, false)
            return ProxySwitcherViewHolder(binding, viewModel)
        }
    },
    BOTTOM_ENTRY {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: LandingScreenViewModel
        ): RecyclerView.ViewHolder {
            val binding = ItemLandingScreenBottomEntryRowBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            return BottomEntryLinkViewHolder(binding, viewModel)
        }
    },
    /**
     * The refill reminder banner is built from RefillRemindersBannerRowBinding but held by
     * PharmacyNotificationsBannerViewHolder, so the adapter binds it with a
     * PharmacyNotificationsBannerItemState.
     */
    AVAILABLE_TO_REFILL_REMINDER_BANNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: LandingScreenViewModel
        ): RecyclerView.ViewHolder {
            val binding = RefillRemindersBannerRowBinding.inflate(layoutInflater, parent, false)
            return PharmacyNotificationsBannerViewHolder(binding, viewModel)
        }
    },
    AVAILABLE_TO_REMINDERS_TO_TAKE_BANNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: LandingScreenViewModel
        ): RecyclerView.ViewHolder {
            val binding = ItemReminderBannerRowBinding.inflate(layoutInflater, parent, false)
            return AvailableToRemindersToTakeBannerViewHolder(binding, viewModel)
        }
    };

    /**
     * Each constant must return a new holder whose class has a branch in
     * LandingScreenAdapter.onBindViewHolder, or binding the row throws IllegalArgumentException.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: LandingScreenViewModel
    ): RecyclerView.ViewHolder
}
