/*
 * Caches the header, message, warning, error and accessibility confirmation views of one error
 * row, looked up once when the holder is created.
 */
package org.kp.m.pharmacy.presentation.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.R

class PharmacyErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val headerImageView: ImageView = itemView.findViewById(R.id.imageView)

    @JvmField
    val headerTextView: TextView = itemView.findViewById(R.id.header_textView)

    @JvmField
    val messageTextView: TextView = itemView.findViewById(R.id.message_textView)
    /**
     * Without JvmField, these are visible to Java only through getters.
     */
    val warningTextView: TextView = itemView.findViewById(R.id.warning_textView)
    val subHeaderTitleTextView: TextView = itemView.findViewById(R.id.sub_header_title)
    val errorMessageTextView: TextView = itemView.findViewById(R.id.error_message)
    val errorIconImageView: ImageView = itemView.findViewById(R.id.error_icon)
    /**
     * These two are var, so callers can swap in other views. The error code view is typed only as
     * View.
     */
    var errorCodeMessageView: View = itemView.findViewById(R.id.error_code_error_message)
    var accessibilityOptionsConfirmationTextView: TextView = itemView.findViewById(R.id
            .accessibility_options_confirmation_text)
}
