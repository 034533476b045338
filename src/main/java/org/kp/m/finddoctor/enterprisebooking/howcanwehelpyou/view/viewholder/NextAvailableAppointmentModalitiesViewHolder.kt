/*
 * Binds a care team accordion whose body lists that member's appointment modalities. The state's
 * modalityItems go to a child ViewHolderListAdapter. That adapter builds holders from
 * NextAvailableAppointmentViewType, with each item's enum ordinal serving as the adapter's view
 * type int.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemHowCanWeHelpYouCareTeamAccordianBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.NextAvailableAppointmentViewType
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouAccordionCareTeamItemState
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem

class NextAvailableAppointmentModalitiesViewHolder(val binding: ItemHowCanWeHelpYouCareTeamAccordianBinding,
                                                   val viewModel: HowCanWeHelpYouViewModel,
                                                   var adapter: ViewHolderListAdapter? = null) : BindingViewHolder<HowCanWeHelpYouAccordionCareTeamItemState>(binding) {
    init {
        binding.viewModel = viewModel
        // The factory indexes values() with the int the mapper produced. Both sides must use the
        // same enum, or the wrong holder is built, or indexing fails once the int exceeds the enum
        // size.
        adapter = ViewHolderListAdapter({ parent, viewType ->
            NextAvailableAppointmentViewType.values()[viewType].createViewHolder(parent, viewModel)
        }, NextAvailableAppointmentViewTypeOrdinalMapper)
    }

    override fun bindData(dataModel: HowCanWeHelpYouAccordionCareTeamItemState) {
        binding.careTeamList.adapter = adapter
        // The same adapter instance survives rebinding, so moving this holder to another accordion
        // only swaps the submitted list.
        adapter?.submitList(dataModel.modalityItems)
        binding.setVariable(BindingVariables.state, dataModel)
        binding.executePendingBindings()
    }

    object NextAvailableAppointmentViewTypeOrdinalMapper : (ViewTypeItem) -> Int {
        override fun invoke(itemState: ViewTypeItem): Int {
            // Throws ClassCastException if an item in modalityItems carries a viewType from
            // another enum.
            return (itemState.viewType as NextAvailableAppointmentViewType).ordinal
        }
    }
}
