/*
 * Binds a list of Provider objects to waiting_provider_item rows through data binding. The list
 * starts empty and is usually swapped in through setData, which redraws every row. Each holder
 * passes its item to the generated binding and flushes it at once.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.databinding.ProviderItemBinding
import org.kp.consumer.android.ivvsharedlibrary.model.Provider

class ProviderAdapter : RecyclerView.Adapter<ProviderAdapter.ProviderViewHolder>() {

    /**
     * Assigning this public property directly does not notify the adapter. Use setData so the rows
     * refresh.
     */
    var providers: List<Provider> = emptyList()

    override fun onBindViewHolder(holder: ProviderViewHolder, position: Int) {
        holder.bind(providers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderViewHolder {
        val binding: ProviderItemBinding = DataBindingUtil.inflate<ProviderItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.waiting_provider_item, parent, false)
        return ProviderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return providers.size
    }

    /**
     * Swaps in the new list and rebinds all visible rows through notifyDataSetChanged.
     */
    fun setData(items: List<Provider>) {
        providers = items
        notifyDataSetChanged()
    }

    inner class ProviderViewHolder(val binding: ProviderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the same binding object as the constructor property binding.
         */
        var itemBinding: ProviderItemBinding = binding

        fun bind(item: Provider) {
            binding.setItem(item)
            // Runs the pending binding at once, so a recycled row shows the new provider before it
            // is drawn.
            binding.executePendingBindings()
        }
    }
}
