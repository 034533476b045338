/*
 * Caches the text views and divider of one order confirmation row, along with the confirmation
 * content read from ContentValuesUtil when the holder is built.
 */
package org.kp.m.pharmacy.presentation.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.aem.OrderConfirmationAemContent
import org.kp.m.pharmacy.utils.ContentValuesUtil

class OrderConfirmationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * This may be null. It is read once per holder, so content loaded after the holder exists is
     * not seen until a new holder is created.
     */
    @JvmField
    val orderConfirmationContent: OrderConfirmationAemContent?
    @JvmField
    val rxNameTextView: TextView
    @JvmField
    val promiseTimeTextView: TextView
    @JvmField
    val delayMessageTextView: TextView
    @JvmField
    val notificationInfoTextView: TextView
    @JvmField
    val dividerView: View

    /**
     * Every val is assigned here because none has an initializer, and Kotlin requires each one to
     * be set before construction ends.
     */
    init {
        orderConfirmationContent = ContentValuesUtil.orderConfirmationContent
        rxNameTextView = itemView.findViewById(R.id.rxname_textview)
        promiseTimeTextView = itemView.findViewById(R.id.promise_time_textview)
        delayMessageTextView = itemView.findViewById(R.id.delay_message_textview)
        notificationInfoTextView = itemView.findViewById(R.id.notification_info_textview)
        dividerView = itemView.findViewById(R.id.divider_view)
    }
}
