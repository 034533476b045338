/*
 * Wraps an environment-details row binding. The shared view model is set once when the holder is
 * built, while bind swaps in each row's item state.
 */
package org.kp.mdk.kpmario.library.environment.details.viewholders

import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.databinding.ItemStateDetailsEnvironmentBinding
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsViewModel
import org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsItemState

class EnvironmentDetailsViewHolder(
  private val binding: ItemStateDetailsEnvironmentBinding,
  environmentDetailsViewModel: EnvironmentDetailsViewModel
) :
  RecyclerView.ViewHolder(binding.root) {
  init {
    binding.viewModel = environmentDetailsViewModel
  }

  fun bind(itemState: EnvironmentDetailsItemState) {
    binding.itemState = itemState
    // Runs the pending binding now instead of on the next frame, so a recycled row does not
    // briefly show the previous item's values.
    binding.executePendingBindings()
  }
}
