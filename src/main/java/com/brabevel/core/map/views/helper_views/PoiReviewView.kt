/*
 * Shows a point of interest's review count and star rating, and colours the rating by how close it
 * is to the maximum.
 */
package com.brabevel.core.map.views.helper_views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brabevel.PoiReviewBinding
import com.brabevel.core.R
import com.brabevel.core.map.helpers.extensions.getColor

internal class PoiReviewView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private val _binding = PoiReviewBinding.inflate(LayoutInflater.from(context), this)

    @SuppressLint("SetTextI18n")
    fun setModel(poiReviewModel: PoiReviewModel) {
        // All updates are posted to the root layout's message queue, so they run later on the UI
        // thread rather than inside this call.
        _binding.rootLayout.post {
            _binding.reviewCount.text = "(${poiReviewModel.reviewCount})"
            _binding.reviewStarCount.text = poiReviewModel.starCount.toString()
            // The maximum is truncated to an integer for display, so 5.0 shows as "/5" and 4.9
            // shows as "/4".
            _binding.reviewStarTotalCount.text = "/${poiReviewModel.maxStarCount.toInt()}"

            // Worked examples: 1/5 gives 0.2 and red; 2/5 gives 0.4 and the carousel colour; 4.5/5
            // gives 0.9 and green. With a zero maximum, float division gives Infinity (green) or,
            // for 0/0, NaN, which fails every comparison and leaves the colour unchanged.
            val percentage = poiReviewModel.starCount / poiReviewModel.maxStarCount

            if (percentage < 0.3) {
                _binding.reviewStarCount.setTextColor(getColor(R.color.cancel_red))
            }

            else if (percentage >= 0.3 && percentage < 0.66) {
                _binding.reviewStarCount.setTextColor(getColor(R.color.carousel_text_color))
            }

            else if (percentage >= 0.66) {
                _binding.reviewStarCount.setTextColor(getColor(R.color.done_green))
            }
        }
    }
}
