/*
 * Backs the review comment list, handing each holder its entry and the total count so the last row
 * can drop its divider. setData swaps in a new list, treating null as empty, and redraws every
 * row. This also updates the dividers when the last position moves.
 */
package org.kp.m.finddoctor.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.model.ratings.ProviderComments

class CommentsAdapter(private var commentList: List<ProviderComments>) : RecyclerView.Adapter<CommentViewHolder>() {

    override fun getItemCount() = commentList.size

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        commentList[position].let {
            holder.bind(it,itemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommentViewHolder(LayoutInflater.from(parent.context).
            inflate(R.layout.comment_recycler_item, parent, false))

    fun setData(list: List<ProviderComments>?) {
        commentList = list.orEmpty()
        notifyDataSetChanged()
    }
}
