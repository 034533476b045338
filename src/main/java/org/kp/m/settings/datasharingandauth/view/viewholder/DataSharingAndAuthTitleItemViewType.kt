/*
 * Factory for section header view holders: each constant inflates the header layout into a
 * DataSharingAndAuthTitleViewHolder that shares the one view model, so rows in every section
 * report to the same place.
 */
package org.kp.m.settings.datasharingandauth.view.viewholder

import org.kp.m.core.view.itemstate.ViewTypeItem
import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.databinding.DataSharingHeaderBinding
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel

enum class DataSharingAndAuthTitleItemViewType {

    SECTION {
        // attachToRoot is false because the RecyclerView adds the view itself.
        override fun createViewHolder(parent: ViewGroup, viewModel: DataSharingAndAuthViewModel): BindingViewHolder<ViewTypeItem> {
            val binding: DataSharingHeaderBinding =
                DataSharingHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DataSharingAndAuthTitleViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: DataSharingAndAuthViewModel): BindingViewHolder<ViewTypeItem>
}
