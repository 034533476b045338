/*
 * Feeds coverage option rows into a RecyclerView. A list differ built from
 * CoverageInfoDiffCallback works out the changes when a new list is submitted. onCreateViewHolder
 * builds holders tied to the shared view model, and onBindViewHolder hands each holder its row's
 * CoverageInfoItemState.
 */
package org.kp.m.billpay.coveragecosts.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.billpay.coveragecosts.view.viewholder.CoverageInfoViewHolder
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoItemState
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoItems
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoViewModel

class CoverageInfoAdapter(private val coverageInformationViewModel: CoverageInfoViewModel) : ListAdapter<CoverageInfoItemState, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(CoverageInfoDiffCallback()).build()){

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (viewHolder as CoverageInfoViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so viewType is the default 0 and this picks the first
        // enum entry. Every entry's createViewHolder builds the same holder.
        val items = CoverageInfoItems.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        return items.createViewHolder(parent, layoutInflater, coverageInformationViewModel  )
    }
}
