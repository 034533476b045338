/*
 * Feeds the confirmation sections into a RecyclerView. Each item's viewType, which must be a
 * RxConfirmationSectionTypes, becomes its ordinal as the view type. onCreateViewHolder turns that
 * number back into the constant that builds the holder. Binding hands the item to the holder
 * unchanged.
 */
package org.kp.m.rxtransfer.rxconfirmation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel

class RxConfirmationAdapter(private val viewModel: RxConfirmationViewModel) : ListAdapter<ViewTypeItem,
        BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        return RxConfirmationSectionTypes.values()[viewType]
            .createViewHolder(parent, LayoutInflater.from(parent.context), viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // A PRESCRIPTION_HEADER item gives 1, and values()[1] gives PRESCRIPTION_HEADER back; any
        // other viewType type throws ClassCastException.
        return (getItem(position).viewType as RxConfirmationSectionTypes).ordinal
    }
}
