/*
 * Maps each kind of preference-list row to the code that inflates its data-binding layout and
 * wraps it in the matching view holder. The adapter stores a constant's ordinal as the view type
 * and reads it back through values(), so the order of constants only has to stay fixed while the
 * app runs. A new constant must supply its own createViewHolder, because the method is abstract.
 * Holders for category-header, preference and mobile-number rows receive the shared view model,
 * while pretext, section-header and separator holders receive only their binding.
 */
package org.kp.m.settings.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.settings.databinding.ItemSmartNotificationsPreTextBinding
import org.kp.m.settings.databinding.ItemSmartNotificationsPreferenceHeaderBinding
import org.kp.m.settings.databinding.ItemSmartNotificationsPreferenceRowBinding
import org.kp.m.settings.databinding.ItemSmartNotificationsSectionHeaderBinding
import org.kp.m.settings.databinding.SmartNotificationsSeparatorBinding
import org.kp.m.settings.databinding.SmartNotificationsUpdateProfileBinding
import org.kp.m.settings.view.viewholder.CategoryHeaderViewHolder
import org.kp.m.settings.view.viewholder.MobileNumberViewHolder
import org.kp.m.settings.view.viewholder.PreferenceViewHolder
import org.kp.m.settings.view.viewholder.PretextViewHolder
import org.kp.m.settings.view.viewholder.SectionHeaderViewHolder
import org.kp.m.settings.view.viewholder.SeparatorViewHolder
import org.kp.m.settings.viewmodel.PreferencesViewModel
import org.kp.m.settings.viewmodel.SettingsViewModel

enum class PreferencesSectionType {

    PRETEXT_ROW {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, notificationPreferenceViewModel: SettingsViewModel): RecyclerView.ViewHolder {
            // Inflating with attachToParent set to false leaves the view detached, because
            // RecyclerView adds holder views to itself.
            val pretextBinding = ItemSmartNotificationsPreTextBinding.inflate(layoutInflater, parent, false)
            return PretextViewHolder(pretextBinding)
        }
    },

    SECTION_HEADER_ROW {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, notificationPreferenceViewModel: SettingsViewModel): RecyclerView.ViewHolder {
            val sectionHeaderBinding = ItemSmartNotificationsSectionHeaderBinding.inflate(layoutInflater, parent, false)
            return SectionHeaderViewHolder(sectionHeaderBinding)
        }
    },

    CATEGORY_HEADER_ROW {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, notificationPreferenceViewModel: SettingsViewModel): RecyclerView.ViewHolder {
            val headerBinding = ItemSmartNotificationsPreferenceHeaderBinding.inflate(layoutInflater, parent, false)
            return CategoryHeaderViewHolder(headerBinding, notificationPreferenceViewModel)
        }
    },

    PREFERENCE_ROW {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, notificationPreferenceViewModel: SettingsViewModel): RecyclerView.ViewHolder {
            val preferenceBinding = ItemSmartNotificationsPreferenceRowBinding.inflate(layoutInflater, parent, false)
            return PreferenceViewHolder(preferenceBinding, notificationPreferenceViewModel)
        }
    },

    VIEW_MOBILE_NUMBER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, notificationPreferenceViewModel: SettingsViewModel): RecyclerView.ViewHolder {
            val mobileNumberBinding = SmartNotificationsUpdateProfileBinding.inflate(layoutInflater, parent, false)
            // The shared view model is cast to PreferencesViewModel here, so an adapter that shows
            // this row must be built with a PreferencesViewModel, or creation fails with
            // ClassCastException.
            return MobileNumberViewHolder(mobileNumberBinding, notificationPreferenceViewModel as PreferencesViewModel)
        }
    },
    VIEW_SEPARATOR {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, notificationPreferenceViewModel: SettingsViewModel): RecyclerView.ViewHolder {
            val separatorBinding = SmartNotificationsSeparatorBinding.inflate(layoutInflater, parent, false)
            return SeparatorViewHolder(separatorBinding)
        }
    };

    /**
     * Receives the parent RecyclerView, an inflater built from its context and the adapter's view
     * model, and returns a new unbound holder that onBindViewHolder fills in later.
     */
    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, notificationPreferenceViewModel: SettingsViewModel): RecyclerView.ViewHolder
}
