/*
 * Maps each row kind of the records list to the layout it inflates and the holder that wraps that
 * layout. A caller picks a constant and calls createViewHolder with the parent and the list view
 * model. Only the two info kinds pass the view model on; the others ignore it. Every layout is
 * inflated with attachToParent false, because the RecyclerView attaches the returned view itself.
 */
package org.kp.m.mmr.romilist.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.mmr.databinding.DividerBinding
import org.kp.mmr.databinding.ItemMychartMedicalRecordHeaderBinding
import org.kp.mmr.databinding.ItemRomiInfoBinding
import org.kp.mmr.databinding.MyChartItemsInfoBinding
import org.kp.mmr.databinding.RomiLoadingBinding
import org.kp.mmr.databinding.RomiSectionHeaderBinding
import org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel

enum class RomiItemViewType {
    /**
     * This holder is typed to a loading state from the record list package, not to one of the romi
     * item states.
     */
    LOADING {
        override fun createViewHolder(parent: ViewGroup, romiItemsListViewModel: RomiItemsListViewModel): BindingViewHolder<*> {
            val binding = RomiLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LoadingViewHolder(binding)
        }
    },
    SECTION {
        override fun createViewHolder(parent: ViewGroup, romiItemsListViewModel: RomiItemsListViewModel): BindingViewHolder<*> {
            val binding = RomiSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionViewHolder(binding)
        }
    },
    DIVIDER {
        override fun createViewHolder(parent: ViewGroup, romiItemsListViewModel: RomiItemsListViewModel): BindingViewHolder<*> {
            val binding = DividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DividerViewHolder(binding)
        }
    },
    /**
     * ROMI_ITEMS_INFO and MY_CHART_ITEMS_INFO differ only in layout. Both build
     * ItemsInfoViewHolder, so both layouts are written through the same two binding variables.
     */
    ROMI_ITEMS_INFO {
        override fun createViewHolder(parent: ViewGroup, romiItemsListViewModel: RomiItemsListViewModel): BindingViewHolder<*> {
            val binding = ItemRomiInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemsInfoViewHolder(binding, romiItemsListViewModel)
        }
    },
    MY_CHART_ITEMS_INFO {
        override fun createViewHolder(parent: ViewGroup, romiItemsListViewModel: RomiItemsListViewModel): BindingViewHolder<*> {
            val binding = MyChartItemsInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemsInfoViewHolder(binding, romiItemsListViewModel)
        }
    },
    /**
     * Pairs the MyChart header layout with MedicalRecordHeaderViewHolder, which binds a
     * RomiItemState.
     */
    MY_CHART_MEDICAL_RECORD_HEADER {
        override fun createViewHolder(parent: ViewGroup, romiItemsListViewModel: RomiItemsListViewModel): BindingViewHolder<*> =
                MedicalRecordHeaderViewHolder(ItemMychartMedicalRecordHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    };

    /**
     * Adding a row kind means adding a constant with its own layout and a holder whose state type
     * matches the items bound at that position.
     */
    abstract fun createViewHolder(parent: ViewGroup, romiItemsListViewModel: RomiItemsListViewModel): BindingViewHolder<*>
}
