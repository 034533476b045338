/*
 * RecyclerView adapter for the settings list. Each item's SettingsViewType ordinal selects the
 * holder built in onCreateViewHolder, and onBindViewHolder passes the raw model at that position
 * to the holder. The list is replaced through updateList, which redraws every row.
 */
package org.kp.m.dashboard.profilesettings.landingpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.dashboard.profilesettings.landingpage.SettingsViewType
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel
import org.kp.mobile.core.BindingViewHolder

class SettingsAdapter(var items: List<SettingsUiModel>, val viewModel: ProfileSettingsViewModel) : RecyclerView.Adapter<BindingViewHolder<Any?>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // This reverses getItemViewType; for example, view type 2 gives values()[2], which is
        // ITEM_SEPARATOR.
        val viewHolderType = SettingsViewType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        return viewHolderType.createViewHolder(parent, layoutInflater, viewModel)
    }

    override fun getItemCount() = items.size

    /**
     * Ids are positions, so they identify a row only while the list order stays the same;
     * RecyclerView reads them only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.ordinal
    }

    fun updateList(updatedList: List<SettingsUiModel>) {
        items = updatedList
        // A full refresh with no diffing, so every visible row is rebound even if only one item
        // changed.
        notifyDataSetChanged()
    }
}
