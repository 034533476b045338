/*
 * Fills one review row from a ProviderComments entry. Entries flagged invalid hide every view in
 * the row. Otherwise the rating and date are shown, and the comment text only when it is
 * non-blank. The divider is dropped on the last row, using the count the adapter passes in.
 */
package org.kp.m.finddoctor.presentation.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.model.ratings.isInvalidCommentSection
import org.kp.m.finddoctor.model.ratings.ProviderComments
import org.kp.m.finddoctor.presentation.view.RatingsView

class CommentViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
    private val ratingsView: RatingsView = itemView.findViewById(R.id.comment_ratingsView)
    private val dateTextView: TextView = itemView.findViewById(R.id.date_textView)
    private val commentTextView: TextView = itemView.findViewById(R.id.comment_textView)
    private val reviewsSectionDivider: View = itemView.findViewById(R.id.reviews_section_divider)

    fun bind(comment: ProviderComments, totalCount: Int) {
        if (comment.isInvalidCommentSection()) {
            hideSection()
        } else {
            bindCommentData(comment, totalCount)
        }
    }

    private fun hideSection() {
        ratingsView.visibility = View.GONE
        dateTextView.visibility = View.GONE
        commentTextView.visibility = View.GONE
        reviewsSectionDivider.visibility = View.GONE
    }

    private fun bindCommentData(providerComment: ProviderComments, totalCount: Int) {
        // Visibility is set back explicitly because a recycled holder may have been hidden by
        // hideSection for an earlier invalid entry.
        ratingsView.visibility = View.VISIBLE
        ratingsView.setRatings(providerComment.rtScore, true)

        dateTextView.visibility = View.VISIBLE
        dateTextView.text = providerComment.date

        if (providerComment.comment.isNullOrBlank()) {
            commentTextView.visibility = View.GONE
        } else {
            commentTextView.visibility = View.VISIBLE
            commentTextView.text = providerComment.comment
        }

        if (ratingsView.visibility == View.VISIBLE) {
            ratingsView.contentDescription = ratingsView.context.getString(R.string.ada_label_average_rating, providerComment.rtScore)
        }

        // With totalCount 5, the holder at position 4 hides its divider and positions 0 to 3 show
        // it.
        reviewsSectionDivider.visibility = if (position == totalCount - 1) View.GONE else View.VISIBLE
    }
}
