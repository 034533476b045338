/*
 * Binds a list of Participant objects to waiting_participant_item rows through data binding. The
 * list starts empty and is normally replaced through setData, which redraws every row. Each holder
 * gives its item to the generated binding and flushes it at once.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.databinding.ParticipantItemBinding
import org.kp.consumer.android.ivvsharedlibrary.model.Participant

class ParticipantAdapter : RecyclerView.Adapter<ParticipantAdapter.ParticipantViewHolder>() {

    /**
     * This property is public, so assigning it directly skips the change notification that setData
     * sends.
     */
    var participants: List<Participant> = emptyList()

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.bind(participants[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val binding: ParticipantItemBinding = DataBindingUtil.inflate<ParticipantItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.waiting_participant_item, parent, false)
        return ParticipantViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return participants.size
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds. An
     * empty list leaves no rows.
     */
    fun setData(items: List<Participant>) {
        participants = items
        notifyDataSetChanged()
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    inner class ParticipantViewHolder(val binding: ParticipantItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the same binding object as the constructor property binding.
         */
        var itemBinding: ParticipantItemBinding = binding

        fun bind(item: Participant) {
            binding.setItem(item)
            // Applies the new item now instead of on the next frame, so the row is laid out with
            // its current data.
            binding.executePendingBindings()
        }
    }
}
