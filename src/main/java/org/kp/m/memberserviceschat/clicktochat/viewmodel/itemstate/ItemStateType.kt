/*
 * Maps each list row type to the view holder that renders it, so an adapter can turn an item's
 * itemType into a RecyclerView.ViewHolder by calling createViewHolder on that constant.
 */
package org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.clicktochat.view.viewholder.ClickToChatItemViewHolder
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewModel
import org.kp.m.memberserviceschat.databinding.ClickToChatIntentOptionBinding

enum class ItemStateType {
    INTENT_OPTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            clickToChatViewModel: ClickToChatViewModel
        ): RecyclerView.ViewHolder {

            // Inflates without attaching to the parent, since RecyclerView adds the view itself;
            // the view model is handed to the holder.
            return ClickToChatItemViewHolder(
                ClickToChatIntentOptionBinding // static bind on class level, based on convention -> binding class and then static binding
                    .inflate(layoutInflater, parent, false),
                clickToChatViewModel
            )
        }
    };

    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        clickToChatViewModel: ClickToChatViewModel
    ): RecyclerView.ViewHolder
}
