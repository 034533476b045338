/*
 * Binds a header item state into its data-binding layout and evaluates the binding at once, so the
 * row shows the new state before RecyclerView measures it.
 */
package org.kp.mdk.kpmario.library.environment.details.viewholders

import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.databinding.ItemStateDetailsHeaderBinding
import org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsHeaderItemState

class EnvironmentItemViewHolder(private val binding: ItemStateDetailsHeaderBinding) :
  RecyclerView.ViewHolder(binding.root) {
  fun bind(itemState: EnvironmentDetailsHeaderItemState) {
    binding.itemState = itemState
    binding.executePendingBindings()
  }
}
