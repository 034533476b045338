/*
 * Binds the header row and fills its spinner with subscriber and proxy names. bindData sets the
 * header variable, then builds a new spinner adapter from the header's list and preselects the
 * entry whose name matches currentPersonName. It then installs a listener that passes later picks
 * to the view model, with the spinner's context and the picked position. Each bind replaces both
 * the adapter and the listener.
 */
package org.kp.m.carecompanion.view.viewholder

import android.view.View
import android.widget.AdapterView
import org.kp.m.carecompanion.BR
import org.kp.m.carecompanion.databinding.ItemCareCompanionHeaderBinding
import org.kp.m.carecompanion.view.adapter.SubscriberProxyAdapter
import org.kp.m.carecompanion.viewmodel.CareCompanionViewModel
import org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionHeaderItemState
import org.kp.mobile.core.BindingViewHolder

class CareCompanionHeaderViewHolder(
    private val binding: ItemCareCompanionHeaderBinding,
    private val careCompanionViewModel: CareCompanionViewModel
) :
    BindingViewHolder<CareCompanionHeaderItemState>(binding) {

    override fun bindData(dataModel: CareCompanionHeaderItemState) {
        binding.setVariable(BR.headerUiModel, dataModel)
        populateProxySpinner(dataModel)
        binding.executePendingBindings()
    }

    private fun populateProxySpinner(header: CareCompanionHeaderItemState) {
        val adapter = SubscriberProxyAdapter(
            header.subscriberOrProxyItemStates
                ?: listOf()
        )
        val spinner = binding.headerSpinner
        spinner.adapter = adapter
        spinner.visibility = View.VISIBLE
        spinner.isSelected = false
        header.subscriberOrProxyItemStates
            ?.let {
                // With names [A, B, C] and current person B, indexOfFirst gives 1, so
                // setSelection(1, true) is called.
                spinner.setSelection(
                    it.indexOfFirst { item ->
                        item.name == header.currentPersonName
                    }, true
                )
            }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Starts at the current person's position set above, so the bind's own selection is
            // not reported; a later pick of any other position is.
            private var lastPosition = spinner.selectedItemPosition

            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                selectedItemPosition: Int,
                id: Long
            ) {
                // A repeat report of the position already held is dropped, so the view model is
                // not called again.
                if (selectedItemPosition == lastPosition) return
                lastPosition = selectedItemPosition
                // The position indexes the same list the adapter was built from.
                careCompanionViewModel.onProxySelected(spinner.context, selectedItemPosition)
            }
        }
    }
}
