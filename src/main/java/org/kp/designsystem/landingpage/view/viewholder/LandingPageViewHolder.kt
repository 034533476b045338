package org.kp.designsystem.landingpage.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.designsystem.landingpage.view.TitleProvider
import org.kp.mobile.core.BindingViewHolder

class LandingPageViewHolder(val binding: ViewDataBinding) : BindingViewHolder<TitleProvider>(binding) {
    override fun bindData(dataModel: TitleProvider) {
        // The item layout must declare variable currentPageItem, or setVariable returns false and the row stays
        // unbound.
        binding.setVariable(org.kp.designsystem.BR.currentPageItem, dataModel)
        binding.executePendingBindings()
    }
}
