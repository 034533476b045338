/*
 * Lists the kinds of health-need items, currently only GMW_HEALTH_NEEDS. Its createViewHolder
 * inflates ItemHealthNeedsBinding against the parent without attaching it and wraps it in an
 * ItemStateViewHolder.
 */
package org.kp.m.gmw.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.gmw.databinding.ItemHealthNeedsBinding
import org.kp.m.gmw.view.adapter.ItemStateViewHolder
import org.kp.m.gmw.viewmodel.itemstate.HealthNeedItemViewState

enum class HealthNeedsViewType {
    GMW_HEALTH_NEEDS {
        override fun createViewHolder(parent: ViewGroup): BindingViewHolder<HealthNeedItemViewState> {
            return ItemStateViewHolder(
                ItemHealthNeedsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    };

    abstract fun createViewHolder(parent: ViewGroup): BindingViewHolder<HealthNeedItemViewState>
}
