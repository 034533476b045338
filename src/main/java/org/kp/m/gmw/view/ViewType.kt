/*
 * Lists the hub item kinds, currently only GMW_HUB. Its createViewHolder inflates
 * ItemGmwProfileBinding against the parent without attaching it, then wraps it in a TaskViewHolder
 * given the shared GmwHubViewModel.
 */
package org.kp.m.gmw.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.gmw.databinding.ItemGmwProfileBinding
import org.kp.m.gmw.view.adapter.TaskViewHolder
import org.kp.m.gmw.viewmodel.GmwHubViewModel
import org.kp.m.gmw.viewmodel.itemstate.GmwHubViewState

enum class ViewType {
    GMW_HUB {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: GmwHubViewModel
        ): BindingViewHolder<GmwHubViewState> = TaskViewHolder(
            ItemGmwProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewModel
        )
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: GmwHubViewModel): BindingViewHolder<GmwHubViewState>
}
