package org.kp.m.pharmacy.proxylist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.ProxyListRowBinding
import org.kp.m.pharmacy.proxylist.viewmodel.ProxyListViewModel
import org.kp.m.pharmacy.proxylist.viewmodel.itemstate.ProxyListItemState

/** One member of the proxy list; the row binding sends its click to the view model. */
class ProxyListViewHolder(
    private val binding: ProxyListRowBinding,
    private val viewModel: ProxyListViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemState: ProxyListItemState) {
        binding.setVariable(BR.proxyItemState, itemState)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }
}
