/*
 * A common base holder whose default bind does nothing; subclasses add their own typed bind
 * methods.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RxBaseViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bindItems(model: Any?) {}
}
