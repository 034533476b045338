package org.kp.mobile.core

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The item view is the binding root; bindData receives the item of type [T] shown at this position.
 * Adapters that hold holders of several item types see them as BindingViewHolder<Any?>.
 */
abstract class BindingViewHolder<out T>(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bindData(dataModel: @UnsafeVariance T)
}
