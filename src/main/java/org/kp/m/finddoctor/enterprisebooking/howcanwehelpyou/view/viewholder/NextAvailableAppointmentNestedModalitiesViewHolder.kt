/*
 * Binds a care team feature card whose modality options sit in a list inside the included
 * helpOptions layout. It shares NextAvailableAppointmentViewType with
 * NextAvailableAppointmentModalitiesViewHolder, so both nested lists can show the same kinds of
 * child rows. Each bind submits the state's modalityItems to a child adapter built once per
 * holder.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.HowCanWeHelpCareTeamBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.NextAvailableAppointmentViewType
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamFeatureItemState
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem

class NextAvailableAppointmentNestedModalitiesViewHolder(val binding: HowCanWeHelpCareTeamBinding,
                                                         val viewModel: HowCanWeHelpYouViewModel,
                                                         var adapter: ViewHolderListAdapter? = null) : BindingViewHolder<HowCanWeHelpYouCareTeamFeatureItemState>(binding) {
    init {
        binding.viewModel = viewModel
        // The int from NextAvailableAppointmentNestedViewTypeOrdinalMapper is used directly as an
        // index into values(). For example, an item of the enum's third constant maps to 2 and is
        // rebuilt from values()[2].
        adapter = ViewHolderListAdapter({ parent, viewType ->
            NextAvailableAppointmentViewType.values()[viewType].createViewHolder(parent, viewModel)
        }, NextAvailableAppointmentNestedViewTypeOrdinalMapper)
    }

    override fun bindData(dataModel: HowCanWeHelpYouCareTeamFeatureItemState) {
        // The list lives in the included helpOptions layout, so it is reached through that nested
        // binding and not through a field of this one.
        binding.helpOptions.optionsList.adapter = adapter
        adapter?.submitList(dataModel.modalityItems)
        binding.setVariable(BindingVariables.state, dataModel)
        binding.executePendingBindings()
    }

    object NextAvailableAppointmentNestedViewTypeOrdinalMapper : (ViewTypeItem) -> Int {
        override fun invoke(itemState: ViewTypeItem): Int {
            // Throws ClassCastException for any item whose viewType is not a
            // NextAvailableAppointmentViewType.
            return (itemState.viewType as NextAvailableAppointmentViewType).ordinal
        }
    }
}
