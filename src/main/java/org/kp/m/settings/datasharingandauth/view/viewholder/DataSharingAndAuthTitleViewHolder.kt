/*
 * Binds one section: it sets the header's item state, then builds a nested adapter for the
 * section's feature rows and attaches it to the header's inner RecyclerView. Row view holders come
 * from DataSharingAndAuthInfoViewType, chosen by the index that ViewTypeOrdinalFunction returns.
 */
package org.kp.m.settings.datasharingandauth.view.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.settings.databinding.DataSharingHeaderBinding
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel
import org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthTitleItemState

class DataSharingAndAuthTitleViewHolder(
    val binding: DataSharingHeaderBinding, var viewModel: DataSharingAndAuthViewModel
) : BindingViewHolder<DataSharingAndAuthTitleItemState>(binding) {

    override fun bindData(dataModel: DataSharingAndAuthTitleItemState) {
        binding.setItemState(dataModel)
        viewModel = viewModel

        // A new adapter and layout manager are built on every bind, so a recycled header never
        // keeps the rows of the section it showed before.
        val rowAdapter = ViewHolderListAdapter(
            { parent, viewType ->
                DataSharingAndAuthInfoViewType.values()[viewType].createViewHolder(parent, viewModel)
            },
            ViewTypeOrdinalFunction(dataModel)
        )

        with(binding.recyclerView) {
            adapter = rowAdapter
            layoutManager = LinearLayoutManager(context)
            rowAdapter.submitList(dataModel.dataSharingAndAuthFeatureRowDataModelList)
        }
    }
}
