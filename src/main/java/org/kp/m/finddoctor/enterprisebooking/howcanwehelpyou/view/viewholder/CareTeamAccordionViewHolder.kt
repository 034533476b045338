/*
 * Binds an accordion row whose body is a nested list of care team items. The row's
 * HowCanWeHelpYouCareTeamAccordionState is pushed into the layout, and its careTeamItems feed a
 * child ViewHolderListAdapter. Each child row type travels as an enum ordinal: the mapper object
 * turns an item into an int, and the factory lambda turns that int back into a
 * HowCanWeHelpYouAccordionCareTeamItemViewType to build the holder.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemHowCanWeHelpYouCareTeamBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouAccordionCareTeamItemViewType
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamAccordionState
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem

class CareTeamAccordionViewHolder(val binding: ItemHowCanWeHelpYouCareTeamBinding,
                                  val viewModel: HowCanWeHelpYouViewModel,
                                  var adapter: ViewHolderListAdapter? = null) : BindingViewHolder<HowCanWeHelpYouCareTeamAccordionState>(binding) {
    init {
        binding.setViewModel(viewModel)
        // The child adapter is built once per holder, so rebinding this holder to another
        // accordion reuses it and only replaces its list.
        adapter = ViewHolderListAdapter({ parent, viewType ->
            HowCanWeHelpYouAccordionCareTeamItemViewType.values()[viewType].createViewHolder(parent, viewModel)
        }, CareTeamAccordionViewTypeOrdinalMapper)
    }

    override fun bindData(dataModel: HowCanWeHelpYouCareTeamAccordionState) {
        binding.careTeamRecyclerView.adapter = adapter
        adapter?.submitList(dataModel.careTeamItems)
        binding.setVariable(BindingVariables.state, dataModel)
        // Applies the new state right away instead of on the next frame, so a recycled row never
        // shows the previous accordion's values.
        binding.executePendingBindings()
    }

    object CareTeamAccordionViewTypeOrdinalMapper : (ViewTypeItem) -> Int {
        override fun invoke(itemState: ViewTypeItem): Int {
            // The cast fails for any item whose viewType is not of this enum, so careTeamItems may
            // hold only such items.
            return (itemState.viewType as HowCanWeHelpYouAccordionCareTeamItemViewType).ordinal
        }
    }
}
