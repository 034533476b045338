/*
 * Maps each row type of the sort list to the view holder that draws it. Each constant inflates its
 * own binding without attaching it to the parent and wraps it in a holder.
 */
package org.kp.m.pharmacy.sortlist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.SortByViewBinding
import org.kp.m.pharmacy.databinding.SortOptionsViewBinding
import org.kp.m.pharmacy.sortlist.view.viewholder.SortByViewHolder
import org.kp.m.pharmacy.sortlist.view.viewholder.SortOptionsViewHolder
import org.kp.m.pharmacy.sortlist.viewmodel.SortListViewModel

enum class SortListSectionType {
    SORT_BY {
            override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: SortListViewModel): RecyclerView.ViewHolder {
                val view = SortByViewBinding.inflate(layoutInflater, parent, false)
                return SortByViewHolder(view)
            }
    },
    /**
     * Only this holder receives the view model, so option rows are the only ones that can call
     * back into it; SORT_BY ignores the viewModel argument.
     */
    SORT_OPTIONS {
            override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewModel: SortListViewModel): RecyclerView.ViewHolder {
                val view = SortOptionsViewBinding.inflate(layoutInflater, parent, false)
                return SortOptionsViewHolder(view, viewModel)
            }
    };
    abstract fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: SortListViewModel
    ): RecyclerView.ViewHolder
}
