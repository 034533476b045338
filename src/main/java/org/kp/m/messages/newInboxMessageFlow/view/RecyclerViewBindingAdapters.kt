/*
 * Adds a data-binding attribute "loadMore" that calls the bound function when scrolling brings a
 * RecyclerView near its last item.
 */
package org.kp.m.messages.newInboxMessageFlow.view

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewBindingAdapters {

    @BindingAdapter("loadMore")
    @JvmStatic
    fun setLoadMoreListener(view: RecyclerView, loadMore: () -> Unit) {
        // The cast throws unless a LinearLayoutManager is already set on the view before this
        // binding runs.
        val layoutManager = view.layoutManager as LinearLayoutManager
        view.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request more items once the last fully visible item is within five of the end
                if (layoutManager.itemCount - layoutManager.findLastCompletelyVisibleItemPosition() <= 5) {
                    // Example: with 50 items and last fully visible position 46, the gap is 4, so
                    // this runs, and it runs again on each further scroll within range.
                    loadMore()
                }
            }
        })
    }
}
