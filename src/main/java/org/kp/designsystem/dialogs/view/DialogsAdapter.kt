/*
 * Lists the Dialogs entries in a RecyclerView and gives the same click callback to every view
 * holder it creates, so a tap on any row reaches the fragment's listener with that row's entry.
 */
package org.kp.designsystem.dialogs.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.databinding.ItemDialogBinding

class DialogsAdapter(
    val clickListener: (Dialogs) -> Unit
) : RecyclerView.Adapter<DialogsViewHolder>() {

    /**
     * Filled only by setDialogs; rows read from it by position.
     */
    private var dialogs: ArrayList<Dialogs> = arrayListOf()

    override fun getItemCount(): Int = dialogs.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogsViewHolder {
        val binding = ItemDialogBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DialogsViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: DialogsViewHolder, position: Int) {
        holder.bindData(getDialogAt(position))
    }

    /**
     * Replaces the list wholesale and redraws all rows; an empty array leaves no rows.
     */
    fun setDialogs(values: Array<Dialogs>) {
        this.dialogs.clear()
        this.dialogs.addAll(values)
        notifyDataSetChanged()
    }

    private fun getDialogAt(position: Int) = dialogs[position]
}
