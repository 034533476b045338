/*
 * Holds the loading row of the immunization list; its layout takes no model or ViewModel, so
 * binding does nothing.
 */
package org.kp.m.mmr.immunization.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.mmr.immunization.viewmodel.itemstate.ImmunizationLoadingItemState

internal class ImmunizationLoadingViewHolder(binding: ViewDataBinding) :
    BindingViewHolder<ImmunizationLoadingItemState>(binding) {

    override fun bindData(dataModel: ImmunizationLoadingItemState) {
        // no data bindings to set
    }

}
