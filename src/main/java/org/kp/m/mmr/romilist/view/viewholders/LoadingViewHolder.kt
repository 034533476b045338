/*
 * Holds the loading row; its layout takes no data from the state it is given, so binding does
 * nothing.
 */
package org.kp.m.mmr.romilist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordLoadingItemState

internal class LoadingViewHolder(binding: ViewDataBinding) : BindingViewHolder<MedicalRecordLoadingItemState>(binding) {
    override fun bindData(dataModel: MedicalRecordLoadingItemState) {}
}
