/*
 * Holds the FOOTER row; bindData sets nothing, so the row shows its layout as inflated for every
 * item.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.login.pemdashboard.viewmodel.itemstate.FooterItemState

class FooterViewHolder(binding: ViewDataBinding) : BindingViewHolder<FooterItemState>(binding) {

    override fun bindData(dataModel: FooterItemState) {

    }
}
