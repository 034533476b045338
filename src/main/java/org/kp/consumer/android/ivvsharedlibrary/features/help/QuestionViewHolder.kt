package org.kp.consumer.android.ivvsharedlibrary.features.help

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.question_list_item.view.*
import org.kp.consumer.android.ivvsharedlibrary.model.HelpAnswers

class QuestionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * Only the question text is bound; the answer is looked up when the row is tapped.
     */
    fun bind(item: HelpAnswers) {
        with(itemView) {
            question_textview.text = item.question
        }
    }
}
