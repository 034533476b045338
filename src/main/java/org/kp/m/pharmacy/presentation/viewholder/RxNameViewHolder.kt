/*
 * Looks up rx_name_text_view once when the holder is built and exposes it as a plain public field.
 */
package org.kp.m.pharmacy.presentation.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.R

class RxNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val rxNameTextView: TextView

    init {
        rxNameTextView = itemView.findViewById(R.id.rx_name_text_view)
    }
}
