/*
 * Feeds help questions into a RecyclerView. setData replaces the question list and the shared CSS
 * together and redraws every row. Each bound row gets an AnswerClickListener, which reads both
 * values back through getList and getCss when the row is tapped.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.features.VideoFragment
import org.kp.consumer.android.ivvsharedlibrary.model.HelpAnswers

class HelpAdapter(
    val context: VideoFragment
): RecyclerView.Adapter<QuestionViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setData runs.
     */
    private var items: List<HelpAnswers> = emptyList()
    /**
     * One CSS string shared by all answers and passed along with whichever answer is tapped.
     */
    private var css: String = ""

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.bind(items[position])
        // A new listener is made on every bind because a recycled holder is rebound at a different
        // position, which the listener captures.
        holder.itemView.setOnClickListener(
            AnswerClickListener(
                this,
                holder,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.question_list_item, parent, false)
        return QuestionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getList(): List<HelpAnswers> {
        return items
    }

    fun getCss(): String {
        return css
    }

    fun setData(list: List<HelpAnswers>, css: String) {
        items = list
        this.css = css
        // Every row is redrawn because the whole list may have been replaced.
        notifyDataSetChanged()
    }
}
