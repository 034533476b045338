/*
 * Shows the About page items in a RecyclerView with a single row type. It keeps its own mutable
 * list, which updateList refills completely, and passes the shared view model to every row holder
 * it creates.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpPageModels
import org.kp.m.dashboard.profilesettings.aboutkp.viewmodel.AboutKpViewModel
import org.kp.m.databinding.AboutKpItemBinding

/**
 * aboutAppList defaults to an empty list owned by the adapter, and the adapter's item count and
 * bindings read from it.
 */
class AboutAppAdapter(val aboutAppList: ArrayList<AboutKpPageModels> = arrayListOf(), val viewModel: AboutKpViewModel) : RecyclerView.Adapter<AboutAppViewHolder>() {
    override fun onBindViewHolder(holder: AboutAppViewHolder, position: Int) {
        holder.bindData(aboutAppList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutAppViewHolder {
        val binding = AboutKpItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AboutAppViewHolder(binding = binding, viewModel = viewModel)
    }

    override fun getItemCount(): Int = aboutAppList.size

    /**
     * Returning 0 for every position means all rows share one layout and one pool of holders.
     */
    override fun getItemViewType(position: Int): Int = 0

    /**
     * Ids equal positions, so an id follows the slot, not the item in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun updateList(aboutAppList: List<AboutKpPageModels>) {
        this.aboutAppList.clear()
        this.aboutAppList.addAll(aboutAppList)
        // The list is cleared and refilled, so the update signals a full data change and every
        // visible row is rebound.
        notifyDataSetChanged()
    }
}
