/*
 * Binds an empty-state row and styles its outer view by the section that has no data. The model
 * and the HomeViewModel go to the layout binding first. The root's RecyclerView margin and
 * background are then set directly, and pending bindings run last.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.R.dimen
import org.kp.m.dashboard.viewmodel.DashboardUiModel.NoDataUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.login.R.drawable
import org.kp.m.widget.R.color

class NoDataViewHolder(
    private val binding: ViewDataBinding,
    private val homeViewModel: HomeViewModel
) : BindingViewHolder<NoDataUiModel>(binding) {

    override fun bindData(dataModel: NoDataUiModel) {
        binding.setVariable(174, dataModel)
        binding.setVariable(282, homeViewModel)
        // The cast throws if the root does not carry RecyclerView layout params. Because the
        // object is changed in place, the new margin applies the next time the row is laid out.
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        // Every branch sets both the margin and the background, so a reused view never keeps the
        // styling of a type bound earlier. Appointments and pharmacy get no bottom gap and a flat
        // white fill. Every other type gets a small vertical gap and the bottom-rounded white
        // drawable.
        when (dataModel.noData) {
            NoDataType.APPOINTMENTS -> {
                layoutParams.bottomMargin = 0
                binding.root.background = null
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        color.white
                    )
                )
            }
            NoDataType.PHARMACY -> {
                layoutParams.bottomMargin = 0
                binding.root.background = null
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        color.white
                    )
                )
            }
            else -> {
                layoutParams.bottomMargin =
                    binding.root.context.resources
                        .getDimensionPixelOffset(dimen.s_vertical_spacing)
                binding.root.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        drawable.background_bottom_rounded_white_corner
                    )
            }
        }
        binding.executePendingBindings()
    }
}
