/*
 * Holds the loading row. Its layout needs no data, so binding does nothing and the row shows only
 * what inflation produced.
 */
package org.kp.m.dashboard.covidresource.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceLoadingItemState

class LoadingViewHolder(binding: ViewDataBinding) : BindingViewHolder<CovidResourceLoadingItemState>(binding) {
    override fun bindData(dataModel: CovidResourceLoadingItemState) {
        // The loading row has nothing to bind
    }
}
