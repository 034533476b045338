/*
 * Binds the additional-details card: the shared view model is set once in init, and each bind sets
 * the item state plus a touch listener on the details input. The listener stops the enclosing list
 * from taking over touches while the user drags inside the input, so the input can handle its own
 * scrolling. It lets the list intercept again when the finger lifts.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder

import android.annotation.SuppressLint
import android.view.MotionEvent
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ItemReviewAndBookAddAdditionalDetailsBinding
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingAddAdditionalDetailsFeatureItemState

class AddAdditionalItemViewHolder(val binding: ItemReviewAndBookAddAdditionalDetailsBinding, val viewModel: ReviewAndBookViewModel) :
    BindingViewHolder<EnterpriseBookingAddAdditionalDetailsFeatureItemState>(binding) {

      init {
          binding.viewModel = viewModel
      }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindData(dataModel: EnterpriseBookingAddAdditionalDetailsFeatureItemState) {
        // The listener is set on every bind, replacing the one left by any earlier item this
        // recycled holder showed.
        binding.additionalDetailsInput.setOnTouchListener { v, event ->
            // Disallow the touch request for parent scroll on touch of child view
            v.parent.requestDisallowInterceptTouchEvent(true)
            event.actionMasked.let {
                // Re-allow parent scroll once the touch is released
                if (it == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // The event is not consumed here
            false
        }
        binding.setVariable(BR.addAdditionalItemState,dataModel)
        // Applies the new state now rather than on the next frame, so a recycled row never shows
        // the previous item's data.
        binding.executePendingBindings()
    }

}
