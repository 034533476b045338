package org.kp.m.dashboard.getcare.view.viewholder

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.R

abstract class GetCareBaseViewHolder<T>(val binding: ViewDataBinding) : BindingViewHolder<T>(binding) {

    /**
     * Rows are recycled, so both branches set margin and background; otherwise a former last row
     * would keep its rounded corners and margin.
     */
    fun setBackgroundAndMargin(isLastItem: Boolean) {
        binding.root.apply {
            // Requires RecyclerView.LayoutParams on the root; any other type throws
            // ClassCastException.
            val layoutParams = this.layoutParams as RecyclerView.LayoutParams
            // The last row gets the larger bottom padding.
            val padding =
                if (isLastItem) {
                    context.resources.getDimensionPixelOffset(R.dimen.l_vertical_spacing)
                } else {
                    context.resources.getDimensionPixelOffset(R.dimen.xs_vertical_spacing)
                }
            if (isLastItem) {
                //set margin from bottom
                layoutParams.bottomMargin =
                    context.resources.getDimensionPixelOffset(R.dimen.s_vertical_spacing)

                //Set the background rounded to the view
                background = ContextCompat.getDrawable(
                    context,
                    org.kp.m.login.R.drawable.background_bottom_rounded_white_corner
                )
            } else {
                //reset bottomMargin
                layoutParams.bottomMargin = 0

                //Remove the rounded background and use a plain white color for views other than last one
                background = null
                setBackgroundColor(ContextCompat.getColor(context, org.kp.m.widget.R.color.white))
            }

            //Adding bottom padding to views
            setPadding(paddingLeft, paddingTop, paddingRight, padding)
        }
    }
}
