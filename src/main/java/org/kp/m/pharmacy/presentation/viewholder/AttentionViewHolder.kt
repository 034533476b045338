/*
 * Holds the attention icon and header message views of one row, looked up once when the holder is
 * created.
 */
package org.kp.m.pharmacy.presentation.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.R

class AttentionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * JvmField exposes these as plain public fields, without getters, for Java callers.
     */
    @JvmField
    val attentionImageIcon: ImageView

    @JvmField
    val headerMessageTextView: TextView

    init {
        attentionImageIcon = itemView.findViewById(R.id.attention_image_icon)
        headerMessageTextView = itemView.findViewById(R.id.header_message)
    }
}
