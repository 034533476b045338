/*
 * Adapts a list of LevelViewModel rows for a RecyclerView. Each row's view holder binds its model
 * into the row's level view and reports taps by position. The adapter turns that position back
 * into a model and hands it to the LevelClickListener given at construction.
 */
package com.brabevel.core.map.views.level_selector

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brabevel.RowLevelSelectorBinding
import com.brabevel.core.map.viewmodels.level_selector.LevelViewModel
import com.brabevel.core.map.views.helper_views.BaseRecyclerViewAdapter
import com.brabevel.core.map.views.helper_views.BaseRecyclerViewHolder

class LevelAdapter(
    levelViewModels: ArrayList<LevelViewModel>,
    private val clickListener : LevelClickListener
) : BaseRecyclerViewAdapter<LevelViewModel>(levelViewModels) {
    override fun createNewViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<LevelViewModel> {
        val binding = RowLevelSelectorBinding.inflate(LayoutInflater.from(parent.context))
        // The binding inflates without a parent, so the root's layout params from
        // row_level_selector are set here.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return LevelViewHolder(binding).apply {
            // The holder reports only a position, which is looked up against the adapter's items
            // when the tap happens. Because of this, a listener attached once at creation still
            // matches items replaced later, and a tap whose position yields no item is dropped.
            setItemClickListener { viewHolderPosition ->
                getItem(viewHolderPosition)?.let { clickListener.onLevelClicked(it) }
            }
        }
    }

    interface LevelClickListener {
        fun onLevelClicked(levelViewModel: LevelViewModel)
    }

    /**
     * The holder is rooted on itemBinding.rootLayout and keeps the binding so bindItem can reach
     * the row's levelView.
     */
    class LevelViewHolder(private val itemBinding : RowLevelSelectorBinding) : BaseRecyclerViewHolder<LevelViewModel>(itemBinding.rootLayout) {
        override fun bindItem(item: LevelViewModel) {
            super.bindItem(item)
            itemBinding.levelView.setModel(item)
        }
    }
}
