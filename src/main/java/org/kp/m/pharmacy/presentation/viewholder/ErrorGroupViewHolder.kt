/*
 * Caches the views of one error row when the holder is created: an icon, a message, the rxname
 * text, a divider and a constraint Group.
 */
package org.kp.m.pharmacy.presentation.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.R

class ErrorGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val errorIconImageView: ImageView = itemView.findViewById(R.id.error_icon_imageView)

    @JvmField
    val errorMessageTextView: TextView = itemView.findViewById(R.id.error_message_textView)

    @JvmField
    val rxNameTextView: TextView = itemView.findViewById(R.id.rxname_textView)
    /**
     * These two have no JvmField, so Java reaches them through getters.
     */
    val dividerView: View = itemView.findViewById(R.id.divider_view)
    /**
     * A ConstraintLayout Group applies its visibility to all of its referenced views at once.
     */
    val errorViewsGroup: Group = itemView.findViewById(R.id.error_views_groups)
}
