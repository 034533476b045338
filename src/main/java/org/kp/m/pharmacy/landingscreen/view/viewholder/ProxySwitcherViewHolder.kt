/*
 * Holds the proxy picker row, which PROXY_PICKER creates. The binding gets the view model once, in
 * init, and each bind swaps in the ProxySwitcherItemState and applies it without waiting for the
 * next frame.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.LandingProxySwitcherRowBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ProxySwitcherItemState

class ProxySwitcherViewHolder(
    private val binding: LandingProxySwitcherRowBinding,
    landingScreenViewModel: LandingScreenViewModel
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(landingScreenViewModel)
    }

    fun bind(proxySwitcherItemState: ProxySwitcherItemState) {
        binding.setItemState(proxySwitcherItemState)
        binding.executePendingBindings()
    }
}
