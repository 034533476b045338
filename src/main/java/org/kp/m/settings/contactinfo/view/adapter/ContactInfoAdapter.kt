/*
 * RecyclerView adapter for the contact info list. Submitted ViewTypeItem lists are diffed in the
 * background with ContactInfoDiffCallback. Each item's section type becomes an integer view type,
 * and onCreateViewHolder turns that integer back into the enum to build the matching holder,
 * handing every holder the shared view model.
 */
package org.kp.m.settings.contactinfo.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.contactinfo.view.ContactInfoDiffCallback
import org.kp.m.settings.contactinfo.view.ContactInfoSectionType
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel

class ContactInfoAdapter constructor(
        private val contactInfoViewModel: ContactInfoViewModel
) : ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(AsyncDifferConfig.Builder(ContactInfoDiffCallback()).build()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        // values()[viewType] indexes the enum by ordinal, reversing getItemViewType.
        return ContactInfoSectionType.values()[viewType].createViewHolder(parent, contactInfoViewModel)
    }

    // The view type is the ordinal of the item's section type
    override fun getItemViewType(position: Int): Int {
        // The cast throws ClassCastException if an item's viewType is not a
        // ContactInfoSectionType.
        return (getItem(position).viewType as ContactInfoSectionType).ordinal
    }

}
