/*
 * Supplies the landing page rows to an AdapterView from any TitleProvider array. Each row is
 * inflated afresh in getView and bound through LandingPageViewHolder. Its click handler passes the
 * row's item to the listener given to the constructor, wrapped in Dynatrace enter and exit calls.
 */
package org.kp.designsystem.landingpage.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dynatrace.android.callback.Callback
import org.kp.designsystem.databinding.ItemPageItemBinding
import org.kp.designsystem.landingpage.view.viewholder.LandingPageViewHolder

class LandingPageAdapter(
    private val itemClickListener: (TitleProvider) -> Unit
) : BaseAdapter() {

    private val items = mutableListOf<TitleProvider>()
    override fun getItem(position: Int): TitleProvider = items[position]

    private fun performItemClick(item: TitleProvider) = itemClickListener(item)

    // Reports the click to Dynatrace around the listener call.
    private fun onItemClicked(item: TitleProvider, view: View) {
        Callback.onClick_enter(view)
        try{
        // finally makes onClick_exit run even if the listener throws, so each enter call is
        // matched by one exit.
        performItemClick(item)
        } finally {
            Callback.onClick_exit()
        }
    }

    override fun getCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val context =
            parent?.context ?: throw RuntimeException("Context not found")
        val item = getItem(position)
        val binding = ItemPageItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        val viewHolder = LandingPageViewHolder(binding)
        viewHolder.bindData(item)
        viewHolder.itemView.setOnClickListener {
            onItemClicked(
                item,
                it
            )
        }
        return viewHolder.itemView
    }

    /**
     * Takes Array<out TitleProvider> so an enum's values() array, such as LandingPageItems, can be
     * passed directly.
     */
    fun setLandingPageItems(landingPageItems: Array<out TitleProvider>) {
        this.items.clear()
        this.items.addAll(landingPageItems)
        notifyDataSetChanged()
    }
}
