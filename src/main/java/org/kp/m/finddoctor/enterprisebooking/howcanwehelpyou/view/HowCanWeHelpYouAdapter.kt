/*
 * Feeds a list of ViewTypeItem rows into a RecyclerView, using each row's HowCanWeHelpYouViewType
 * both to pick a holder and to bind the row into it.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel

class HowCanWeHelpYouAdapter(val viewModel: HowCanWeHelpYouViewModel) :
        ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        getItem(position).let {
            holder.bindData(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        return HowCanWeHelpYouViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type int, and onCreateViewHolder maps it back through
        // values()[viewType]; a row whose viewType is another enum fails this cast.
        return (getItem(position).viewType as HowCanWeHelpYouViewType).ordinal
    }

}
