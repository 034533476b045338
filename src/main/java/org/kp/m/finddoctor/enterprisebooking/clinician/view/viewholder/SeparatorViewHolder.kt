/*
 * Holds a separator row; it has no data to bind, so bindData leaves the inflated layout untouched.
 */
package org.kp.m.finddoctor.enterprisebooking.clinician.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.viewstate.SeparatorItemState

class SeparatorViewHolder(binding: ViewDataBinding) :
    BindingViewHolder<SeparatorItemState>(binding) {

    override fun bindData(dataModel: SeparatorItemState) {
        // no-op
    }
}
