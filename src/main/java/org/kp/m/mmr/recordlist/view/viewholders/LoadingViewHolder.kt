/*
 * Holds the loading row, whose layout needs no per-item data.
 */
package org.kp.m.mmr.recordlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordLoadingItemState

@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
internal class LoadingViewHolder(binding: ViewDataBinding) : BindingViewHolder<MedicalRecordLoadingItemState>(binding) {
    /**
     * Left empty on purpose, since nothing changes between loading items, so rebinding leaves the
     * view untouched.
     */
    override fun bindData(dataModel: MedicalRecordLoadingItemState) {

    }
}
