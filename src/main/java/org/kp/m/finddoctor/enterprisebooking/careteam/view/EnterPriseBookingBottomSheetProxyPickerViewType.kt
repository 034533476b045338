/*
 * Builds the holder for proxy name rows in the enterprise booking bottom sheet picker by inflating
 * the proxy name layout and wiring it to an EnterpriseBookingViewModel.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view

import org.kp.m.core.view.itemstate.ViewTypeItem
import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.EnterpriseBookingProxyNameBinding
import org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder.CareTeamProxyViewHolder
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingViewModel

enum class EnterPriseBookingBottomSheetProxyPickerViewType {
    PROXY_ITEM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: EnterpriseBookingViewModel): BindingViewHolder<ViewTypeItem> {
            // attachToRoot is false because RecyclerView adds the row view itself. The parent is
            // still passed so the layout params are resolved against it.
            val binding = EnterpriseBookingProxyNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CareTeamProxyViewHolder(binding, viewModel)
        }
    };

    /**
     * Because this is abstract, any constant added later must supply its own layout and holder.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: EnterpriseBookingViewModel
    ): BindingViewHolder<ViewTypeItem>
}
