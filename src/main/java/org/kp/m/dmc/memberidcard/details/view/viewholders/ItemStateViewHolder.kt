/*
 * Holds one co-brand logo row. bindData sets the item as the layout's itemState and flushes the
 * bindings at once, so the recycled row shows the new logo state before it is drawn.
 */
package org.kp.m.dmc.memberidcard.details.view.viewholders

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.dmc.BR
import org.kp.m.dmc.databinding.ItemCoBrandLogoBinding
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.CoBrandLogoItemState

class ItemStateViewHolder(private val binding: ItemCoBrandLogoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: CoBrandLogoItemState) {
        binding.setVariable(BR.itemState, item)
        binding.executePendingBindings()
    }
}
