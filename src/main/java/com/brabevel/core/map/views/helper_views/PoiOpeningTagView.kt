/*
 * Shows a small coloured tag for a point of interest's opening state. The layout is inflated into
 * this frame at construction, and the four colour pairs are resolved once then. `setType` then
 * maps each state to a background colour, a text colour and a string on the inflated card.
 */
package com.brabevel.core.map.views.helper_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.UiThread
import com.brabevel.PoiOpeningTagBinding
import com.brabevel.core.R
import com.brabevel.core.map.helpers.extensions.getColor
import com.brabevel.core.map.models.PTRPoiOpenState
import com.brabevel.core.nativecore.wrappers.Plog

internal class PoiOpeningTagView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    /**
     * Throws if `_binding` is null. The field is filled at construction by inflating the layout
     * with this frame as its parent.
     */
    private val binding get() = _binding!!
    private var _binding: PoiOpeningTagBinding? = PoiOpeningTagBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each pair of background and text colours is read once at construction, so later colour
     * resource changes do not reach an existing view.
     */
    private val openBgColor = getColor(R.color.poi_open_tag_bg)
    private val openTextColor = getColor(R.color.poi_open_tag_text)

    private val opensSoonBgColor = getColor(R.color.poi_opens_soon_bg)
    private val opensSoonTextColor = getColor(R.color.poi_opens_soon_text)

    private val closedBgColor = getColor(R.color.poi_closed_bg)
    private val closedTextColor = getColor(R.color.poi_closed_text)

    private val closesSoonBgColor = getColor(R.color.poi_closing_soon_bg)
    private val closesSoonTextColor = getColor(R.color.poi_closing_soon_text)

    /**
     * Touches views directly, so callers must be on the main thread.
     */
    @UiThread
    fun setType(state: PTRPoiOpenState) {
        when (state) {
            // Both the plain open state and the round-the-clock open state share the same open
            // colours and text.
            PTRPoiOpenState.open, PTRPoiOpenState.open247 -> {
                binding.cardView.setCardBackgroundColor(openBgColor)
                binding.openingTagText.setTextColor(openTextColor)
                binding.openingTagText.text = context.getString(R.string.poi_open_tag_text)
            }

            PTRPoiOpenState.closed -> {
                binding.cardView.setCardBackgroundColor(closedBgColor)
                binding.openingTagText.setTextColor(closedTextColor)
                binding.openingTagText.text = context.getString(R.string.poi_closed_tag_text)
            }

            PTRPoiOpenState.opensSoon -> {
                binding.cardView.setCardBackgroundColor(opensSoonBgColor)
                binding.openingTagText.setTextColor(opensSoonTextColor)
                binding.openingTagText.text = context.getString(R.string.poi_opens_soon_tag_text)
            }

            PTRPoiOpenState.closesSoon -> {
                binding.cardView.setCardBackgroundColor(closesSoonBgColor)
                binding.openingTagText.setTextColor(closesSoonTextColor)
                binding.openingTagText.text = context.getString(R.string.poi_closes_soon_tag_text)
            }
            else -> {
                // Any other state leaves the tag's previous colours and text unchanged and only
                // logs a warning.
                Plog.w("Could not infer type of Poi Tag")
            }
        }
    }
}
