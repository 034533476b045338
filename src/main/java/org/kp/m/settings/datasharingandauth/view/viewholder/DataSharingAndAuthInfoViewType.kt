/*
 * Factory for feature-row view holders, picked by ordinal: the section view holder indexes
 * values() with the number from its view type function, so that number must match ROMI_ITEMS_INFO,
 * the only constant.
 */
package org.kp.m.settings.datasharingandauth.view.viewholder

import org.kp.m.core.view.itemstate.ViewTypeItem
import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.databinding.DataSharingAuthInfoBinding
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel

enum class DataSharingAndAuthInfoViewType {

    ROMI_ITEMS_INFO {
        // The row layout is inflated without attaching it to parent; the RecyclerView adds the
        // view itself.
        override fun createViewHolder(parent: ViewGroup, viewModel: DataSharingAndAuthViewModel): BindingViewHolder<ViewTypeItem> {
            val binding: DataSharingAuthInfoBinding =
                DataSharingAuthInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DataSharingAndAuthInfoViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: DataSharingAndAuthViewModel): BindingViewHolder<ViewTypeItem>
}
