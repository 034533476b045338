/*
 * Binds one attached-medications item state to its data-binding layout and applies the bindings at
 * once, so a recycled row shows the new item before it is drawn.
 */
package org.kp.m.pharmacy.updatereminder.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemStateAttachedMedicationsViewBinding
import org.kp.m.pharmacy.updatereminder.viewmodel.itemstate.AttachedMedicationsItemState

class AttachedMedicationsViewHolder(val binding: ItemStateAttachedMedicationsViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindViewItems(attachedMedicationsItemState: AttachedMedicationsItemState) {
        binding.setItemState(attachedMedicationsItemState)
        binding.executePendingBindings()
    }
}
