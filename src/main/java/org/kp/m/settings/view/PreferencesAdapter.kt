/*
 * Shows the settings preference list in a RecyclerView, where each item carries a
 * PreferencesSectionType that picks its row layout. The item's section type ordinal serves as the
 * view type. onCreateViewHolder turns that ordinal back into the enum constant, which builds the
 * matching holder and hands it the shared view model. onBindViewHolder then passes the item to
 * that holder, cast to the item-state class the holder expects. List updates are diffed by
 * SectionDiffCallback.
 */
package org.kp.m.settings.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import org.kp.mobile.core.exhaustive
import org.kp.m.settings.view.viewholder.CategoryHeaderViewHolder
import org.kp.m.settings.view.viewholder.MobileNumberViewHolder
import org.kp.m.settings.view.viewholder.PreferenceViewHolder
import org.kp.m.settings.view.viewholder.PretextViewHolder
import org.kp.m.settings.view.viewholder.SectionHeaderViewHolder
import org.kp.m.settings.view.viewholder.SeparatorViewHolder
import org.kp.m.settings.viewmodel.SettingsViewModel
import org.kp.m.settings.viewmodel.itemstate.PreferenceCategoryHeaderItemState
import org.kp.m.settings.viewmodel.itemstate.PreferencePretextItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceSectionHeaderItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceSeparatorItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceStatusItemState
import org.kp.m.settings.viewmodel.itemstate.PreferencesUpdateProfileItemState

/**
 * The view model reaches holders only when they are created, not on each bind.
 */
class PreferencesAdapter(private val postCardNotificationViewModel: SettingsViewModel) : ListAdapter<HasPreferencesSectionType, ViewHolder>(
    SectionDiffCallback()
) {

    /**
     * For example, a CATEGORY_HEADER_ROW item yields ordinal 2, which onCreateViewHolder maps back
     * through values() to the same constant.
     */
    override fun getItemViewType(position: Int) = getItem(position).preferencesSectionType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatch goes by the holder's class, so each item's section type must agree with the
        // item-state class cast here. A mismatch raises ClassCastException, and a holder class not
        // listed throws IllegalArgumentException.
        when (holder) {
            is PreferenceViewHolder -> holder.bind(item as PreferenceStatusItemState)
            is PretextViewHolder -> holder.bind(item as PreferencePretextItemState)
            is MobileNumberViewHolder -> holder.bind(item as PreferencesUpdateProfileItemState)
            is SectionHeaderViewHolder -> holder.bind(item as PreferenceSectionHeaderItemState)
            is CategoryHeaderViewHolder -> holder.bind(item as PreferenceCategoryHeaderItemState)
            is SeparatorViewHolder -> holder.bind(item as PreferenceSeparatorItemState)
            else -> throw IllegalArgumentException("Unknown view holder at position ${position}")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        PreferencesSectionType.values()[viewType].let { sectionType ->
            sectionType.createViewHolder(parent, LayoutInflater.from(parent.context), postCardNotificationViewModel)
        }
}
