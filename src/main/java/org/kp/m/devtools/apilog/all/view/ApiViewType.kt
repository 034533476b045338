/*
 * Lists the kinds of row in the API-log list, and each constant supplies its own holder factory.
 * The adapter converts each kind to and from its ordinal.
 */
package org.kp.m.devtools.apilog.all.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogItemState
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewModel
import org.kp.m.devtools.databinding.ItemApiLogBinding

enum class ApiViewType {

    API_LOG {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: ApiLogViewModel
        ): BindingViewHolder<ApiLogItemState> {
            // The parent is passed so the root's layout params resolve, and attachToRoot is false
            // because the RecyclerView attaches the row itself.
            val viewBinding = ItemApiLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ApiLogViewHolder(viewBinding, viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: ApiLogViewModel):
        BindingViewHolder<ApiLogItemState>
}
