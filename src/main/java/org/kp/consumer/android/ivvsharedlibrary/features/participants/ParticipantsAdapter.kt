/*
 * Shows participants in a RecyclerView, one data-bound participant_item row each, with one HCA
 * flag shared by every row. setData swaps the list and flag together and redraws, and
 * onBindViewHolder then hands the participant at each position, plus that flag, to its view
 * holder's binding.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.participants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.databinding.ParticipantBinding
import org.kp.consumer.android.ivvsharedlibrary.model.Participant

class ParticipantsAdapter : RecyclerView.Adapter<ParticipantsAdapter.ParticipantViewHolder>() {

    private var items: List<Participant> = emptyList()
    private var isHca: Boolean = false
    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        // The position stays within items because getItemCount reports items.size, so list and
        // count always come from the same setData call.
        return holder.bind(items[position],isHca)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        // The cast assumes participant_item generates a ParticipantBinding; any other layout would
        // throw ClassCastException here.
        return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),R.layout.participant_item,parent,false)
            .let {
                ParticipantViewHolder(it as ParticipantBinding)
            }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ParticipantViewHolder(private val binding: ParticipantBinding) : RecyclerView.ViewHolder(binding.root) {

        private var currentBinding: ParticipantBinding = binding

        /**
         * executePendingBindings applies the new participant and flag at once, rather than on the
         * next frame, so a recycled row doesn't briefly show its previous participant.
         */
        fun bind(item: Participant,isHca:Boolean) {
            binding.also {
                it.item = item
                it.isHCA = isHca
            }.executePendingBindings()
        }
    }

    fun setData(items: List<Participant>, isHca: Boolean) {
        this.items = items
        this.isHca = isHca
        // No diff is computed, so every visible row is rebound even if only one participant
        // changed.
        notifyDataSetChanged()
    }
}
