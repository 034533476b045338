/*
 * Binds the auto-refill status banner. Beyond data binding, it sets the banner's border background
 * and icon in code from whether the prescription is enrolled. The view model is set once, and the
 * item state and visuals are set on every bind.
 */
package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.PrescriptionAutoRefillBannerBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusBannerItemState

class AutoRefillStatusBannerViewHolder(private val binding: PrescriptionAutoRefillBannerBinding, private val prescriptionDetailViewModel: PrescriptionDetailViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(prescriptionDetailViewModel)
    }

    fun bind(itemState: AutoRefillStatusBannerItemState) {
        binding.setItemState(itemState)
        // Both branches set the background and the icon because holders are recycled. Without the
        // else, a holder reused for a not-enrolled row would keep an enrolled row's green border
        // and tick. For example, isEnrolled true gives the green border with the tick icon, and
        // false gives the blue border with the info icon.
        if (itemState.isEnrolled) {
            binding.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.background_rounded_corner_white_border_green)
            binding.icon.setImageResource(R.drawable.ic_circle_tick_icon)
        } else {
            binding.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.background_rounded_corner_white_border_blue)
            binding.icon.setImageResource(R.drawable.info_circle_deep_blue)
        }
        // Runs after the manual view changes so that the bound state and the chosen visuals are
        // applied in the same pass.
        binding.executePendingBindings()
    }

}
