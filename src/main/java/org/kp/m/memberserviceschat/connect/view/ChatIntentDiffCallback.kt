/*
 * Tells DiffUtil that two entries are the same row when their section type matches, and unchanged
 * only when the whole objects are equal.
 */
package org.kp.m.memberserviceschat.connect.view

import androidx.recyclerview.widget.DiffUtil

class ChatIntentDiffCallback : DiffUtil.ItemCallback<ChatIntentSectionProvider>() {
    override fun areContentsTheSame(oldItem: ChatIntentSectionProvider, newItem: ChatIntentSectionProvider): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ChatIntentSectionProvider, newItem: ChatIntentSectionProvider): Boolean {
        return oldItem.chatIntentSectionType == newItem.chatIntentSectionType
    }
}
