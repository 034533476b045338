/*
 * Shows a fixed list of AEMItem entries in a RecyclerView. onCreateViewHolder inflates one
 * aem_item row for each holder, and onBindViewHolder passes the item at that position to the
 * holder, which fills the row's title, body and image.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.model.AEMItem

/**
 * The list is set once, at construction, because the adapter has no method to replace it or to
 * notify of changes.
 */
class AemAdapter(
        private val aemItems: List<AEMItem>,
        private val viewPager: ViewPager2
) : RecyclerView.Adapter<AemAdapter.AemViewHolder>() {

    override fun getItemCount(): Int {
        return aemItems.size
    }

    override fun onBindViewHolder(holder: AemViewHolder, position: Int) {
        holder.bind(aemItems[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AemViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.aem_item, parent, false)
        return AemViewHolder(root)
    }

    class AemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up the three views again on every bind instead of keeping them in fields.
         */
        fun bind(aemItem: AEMItem) {
            itemView.findViewById<TextView>(R.id.kp_aem_title).text = aemItem.title
            itemView.findViewById<TextView>(R.id.kp_aem_body).text = aemItem.msgBody
            val imageView = itemView.findViewById<ImageView>(R.id.kp_aem_image)
            // A non-null path is loaded by Glide. A null path clears the view, so a recycled row
            // does not keep the previous item's image. The let block returns Glide's non-null
            // target, so the elvis branch runs only when the path is null.
            aemItem.mediaPath?.let {
                Glide.with(itemView.context)
                        .load(it)
                        .into(imageView)
            } ?: Glide.with(itemView.context).clear(imageView)
        }
    }
}
