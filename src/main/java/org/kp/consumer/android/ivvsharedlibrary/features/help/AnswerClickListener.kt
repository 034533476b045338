/*
 * Handles a tap on one help question row by logging the row's question text, then asking the
 * adapter's owning VideoFragment to show that item's answer with the adapter's CSS.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.help

import android.view.View
import android.widget.TextView
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class AnswerClickListener(val adapter: HelpAdapter, val holder: QuestionViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        Logger2.step { "Tap the \"" + holder.itemView.findViewById<TextView>(R.id.question_textview).text + "\" button" }

        // The position was captured at bind time and indexes the adapter's current list.
        adapter.context.gotToAnswer(adapter.getCss(), adapter.getList()[position].answer)
    }
}
