/*
 * Holds one help question row and writes the item's question text into it; taps on the row are
 * handled by the listener that the adapter attaches.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.help

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.model.HelpAnswers

class QuestionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    fun bind(item: HelpAnswers) {
        with(itemView) {
            findViewById<TextView>(R.id.question_textview).text = item.question
        }
    }
}
