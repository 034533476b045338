/*
 * Shows a landing-screen item state in a title row through data binding, keeping the binding so
 * each bind call reuses it.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemPharmacyLandingTitleRowBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BaseLandingScreenItemState

class TitleViewHolder(private val binding: ItemPharmacyLandingTitleRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(titleItemState: BaseLandingScreenItemState) {
        with(binding) {
            setItemState(titleItemState)
            // Forces the new state into the views now, not on the next frame, so a recycled row
            // never shows stale text.
            executePendingBindings()
        }
    }
}
