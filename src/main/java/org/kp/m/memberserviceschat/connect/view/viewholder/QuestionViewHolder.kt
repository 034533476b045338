/*
 * Binds a question row by giving its item state to data binding and flushing the binding at once,
 * so the row updates before drawing.
 */
package org.kp.m.memberserviceschat.connect.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.connect.viewmodel.itemstate.QuestionItemState
import org.kp.m.memberserviceschat.databinding.ItemChatIntentQuestionBinding

class QuestionViewHolder(private val binding: ItemChatIntentQuestionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(itemState: QuestionItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }

}
