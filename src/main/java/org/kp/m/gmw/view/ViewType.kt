package org.kp.m.gmw.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.gmw.databinding.ItemGmwProfileBinding
import org.kp.m.gmw.view.adapter.ProfileViewHolder
import org.kp.m.gmw.viewmodel.GmwHubViewModel

enum class ViewType {
    GMW_HUB {
        // attachToParent is false so the RecyclerView can attach the row. Each holder is handed
        // the view model the caller passes in.
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: GmwHubViewModel
        ): BindingViewHolder<Any?> = ProfileViewHolder(
            ItemGmwProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewModel
        )
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: GmwHubViewModel): BindingViewHolder<Any?>
}
