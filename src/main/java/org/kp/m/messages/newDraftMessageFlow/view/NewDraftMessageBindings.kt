/*
 * Data binding adapter for the draftLoadMore attribute. It adds a scroll listener that calls
 * loadMore once the list nears its end.
 */
@file:JvmName("NewDraftMessageBindingAdapters")

package org.kp.m.messages.newDraftMessageFlow.view

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("draftLoadMore")
fun setLoadMoreListener(view: RecyclerView, loadMore: () -> Unit) {
    // The RecyclerView must already have a LinearLayoutManager, or this cast throws.
    val layoutManager = view.layoutManager as LinearLayoutManager
    view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = layoutManager.findLastCompletelyVisibleItemPosition()
            val totalItem = layoutManager.itemCount
            // With 20 items and a last fully visible position of 19, 20 - 19 = 1 triggers
            // loadMore. It fires again on every scroll callback while this condition holds.
            if ((totalItem - visibleItemCount) <= 1) loadMore()
        }
    })
}
