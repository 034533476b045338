/*
 * Each constant in this list names one kind of row in the chat-intent list. Each inflates its own
 * binding and wraps it in the matching view holder. Only the option holder is given the
 * ConnectViewModel.
 */
package org.kp.m.memberserviceschat.connect.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel
import org.kp.m.memberserviceschat.connect.view.viewholder.OptionViewHolder
import org.kp.m.memberserviceschat.connect.view.viewholder.QuestionViewHolder
import org.kp.m.memberserviceschat.databinding.IntentOptionBinding
import org.kp.m.memberserviceschat.databinding.ItemChatIntentQuestionBinding

enum class ChatIntentSectionType {

    QUESTION_SECTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            connectViewModel: ConnectViewModel
        ): RecyclerView.ViewHolder {
            // attachToParent is false because RecyclerView attaches holder views itself.
            val binding: ItemChatIntentQuestionBinding = ItemChatIntentQuestionBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            // connectViewModel is accepted but not passed on, so the question holder gets only its
            // binding.
            return QuestionViewHolder(binding)
        }
    },
    OPTION_SECTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            connectViewModel: ConnectViewModel
        ): RecyclerView.ViewHolder {
            // Inflated unattached, like the question binding, because RecyclerView attaches it
            // later.
            val optionBinding = IntentOptionBinding.inflate(layoutInflater, parent, false)
            // Option rows receive the view model, making them the rows here that can call into it.
            return OptionViewHolder(optionBinding, connectViewModel)
        }
    };

    /**
     * Both constants always return a holder.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        connectViewModel: ConnectViewModel
    ): RecyclerView.ViewHolder
}
