/*
 * Inflates a tag layout into itself and shows a tag name; the text is set in a block posted to the
 * root card, so it appears after that card's queued work has run.
 */
package com.brabevel.core.map.views.helper_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.brabevel.PoiDetailTagBinding

internal class PoiDetailTagView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private var _binding: PoiDetailTagBinding? = PoiDetailTagBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Non-null accessor for the binding, which is created when the view is made.
     */
    private val binding: PoiDetailTagBinding get() = _binding!!

    fun setTagName(tagName: String) {
        binding.run {
            rootCard.post {
                tagTextView.text = tagName
            }
        }
    }
}
