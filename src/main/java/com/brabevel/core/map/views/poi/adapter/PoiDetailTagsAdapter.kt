/*
 * Shows a list of tag strings, each row inflated from poi_detail_tag_layout and diffed by plain
 * string equality through ItemDiffCallback. Binding posts the text update to the row view, which
 * then finds its TextView by id and sets the tag.
 */
package com.brabevel.core.map.views.poi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brabevel.core.R

class PoiDetailTagsAdapter : ListAdapter<String, PoiDetailTagsAdapter.PoiDetailViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: PoiDetailViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiDetailViewHolder {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        return PoiDetailViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.poi_detail_tag_layout, parent, false)
        )
    }

    class PoiDetailViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        val view get() = rootView

        fun bind(tag: String) {
            rootView.post {setTagText(this, tag)}
        }


        private fun setTagText(holder: PoiDetailViewHolder, tag: String) {
            // The view is looked up by id on every bind rather than cached in the holder.
            val textView = holder.rootView.findViewById<TextView>(R.id.poiDetailTagTextView)
            textView.text = tag
        }
    }
}
