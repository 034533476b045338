package org.kp.mobile.core

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The item view is the binding root, and bindData accepts null.
 */
abstract class BindingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bindData(data: Any?)
}
