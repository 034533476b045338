/*
 * Maps each kind of care-gaps list row to the layout it inflates and the view holder that binds
 * it. Each constant inflates its generated binding class and wraps it in a holder typed for
 * ViewTypeItem, so callers choose a row type and get a ready holder from createViewHolder. The
 * header, subtitle and facility holders push each item into a layout variable. The footer,
 * progress spinner and empty-state holders bind nothing per item, so those rows show their layouts
 * exactly as inflated.
 */
package org.kp.m.dashboard.caregaps.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.caregaps.viewmodel.CareGapsListViewModel
import org.kp.m.databinding.CareGapEmptyStateBinding
import org.kp.m.databinding.CareGapFacilityNameBinding
import org.kp.m.databinding.ItemTodoListHeaderBinding
import org.kp.m.databinding.ProgressSpinnerBinding
import org.kp.m.databinding.ItemTodoListFooterBinding
import org.kp.m.databinding.TodoListSubtitleItemBinding

enum class CareGapsListViewType {
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careGapsListViewModel: CareGapsListViewModel
        ): BindingViewHolder<ViewTypeItem> {
            // Passing false keeps the view detached, because the RecyclerView attaches holder
            // views itself, while parent still supplies the layout params used when inflating.
            val binding = ItemTodoListHeaderBinding.inflate(layoutInflater, parent, false)
            return HeaderViewHolder(binding)
        }
    },
    SUBTITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careGapsListViewModel: CareGapsListViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = TodoListSubtitleItemBinding.inflate(layoutInflater, parent, false)
            return SubtitleViewHolder(binding)
        }
    },
    FOOTER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careGapsListViewModel: CareGapsListViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = ItemTodoListFooterBinding.inflate(layoutInflater, parent, false)
            return FooterViewHolder(binding)
        }
    },
    FACILITY {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careGapsListViewModel: CareGapsListViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = CareGapFacilityNameBinding.inflate(layoutInflater, parent, false)
            return FacilityViewHolder(binding)
        }
    },
    PROGRESS_SPINNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careGapsListViewModel: CareGapsListViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = ProgressSpinnerBinding.inflate(layoutInflater, parent, false)
            // The spinner layout reuses FooterViewHolder, which accepts any ViewDataBinding and
            // has an empty bindData, so the spinner stays exactly as inflated whatever item it is
            // given.
            return FooterViewHolder(binding)
        }
    },
    EMPTY_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careGapsListViewModel: CareGapsListViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = CareGapEmptyStateBinding.inflate(layoutInflater, parent, false)
            return EmptyStateViewHolder(binding)
        }
    };

    /**
     * Every constant must override this factory, so a new row type cannot be added without
     * choosing its layout and holder.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        careGapsListViewModel: CareGapsListViewModel
    ): BindingViewHolder<ViewTypeItem>
}
