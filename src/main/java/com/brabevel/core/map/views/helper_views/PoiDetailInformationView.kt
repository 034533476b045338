/*
 * A row that inflates its layout into itself and holds one replaceable inner view, placed at the
 * start of a RelativeLayout and ending where the separator begins. Both setters post their work to
 * the target view, so they run on that view's message queue in the order they were called.
 */
package com.brabevel.core.map.views.helper_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.brabevel.PoiDetailInformationBinding

internal class PoiDetailInformationView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    private val _binding = PoiDetailInformationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Generated once per instance, so every inner view this row holds gets the same id, and ids
     * differ between rows.
     */
    val innerViewId: Int

    init {
        // A generated id unique to this row; every inner view set here gets this same id.
        innerViewId = View.generateViewId()
    }

    var innerView: View? = null

    fun getBinding(): PoiDetailInformationBinding {
        return _binding
    }

    /**
     * Posting defers the change until the separator's queue runs it, so it applies after any
     * earlier posted setView.
     */
    fun setSeparatorVisible(separatorVisible: Boolean) {
        _binding.separatorView.post {
            _binding.separatorView.visibility = if (separatorVisible) VISIBLE else GONE
        }
    }

    /**
     * Removes the previous inner view first, so the layout holds at most one inner view. The
     * stored reference is updated inside the posted block, not when this call is made.
     */
    fun setView(innerView: View) {
        _binding.relativeLayout.post {
            this.innerView?.let {
                _binding.relativeLayout.removeView(it)
            }
            // Existing RelativeLayout params are reused and get the two rules added to them.
            // Without params, the view is wrapped in width and fills the height.
            val layoutParams =
                innerView.layoutParams as RelativeLayout.LayoutParams? ?: RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT
                )
            innerView.id = innerViewId
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
            // Ending at the separator's start keeps the inner view from overlapping the separator.
            layoutParams.addRule(RelativeLayout.START_OF, _binding.separatorView.id)
            innerView.layoutParams = layoutParams

            this.innerView = innerView
            _binding.relativeLayout.addView(innerView)
        }
    }
}
