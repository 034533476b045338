/*
 * Shows a result group feed item: a semi-bold title, an optional details line, an optional
 * new-comment chip and an optional watermark. The findViews method must run before bind, because
 * bind writes to the lateinit views that findViews assigns. Bind updates these views only when the
 * item is a ResultGroupFeedItem; for any other item, only the base binding applies. Each optional
 * part is set to shown or hidden on every bind, so a recycled cell never keeps a previous item's
 * state.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ResultGroupFeedItem

class ResultGroupFeedCell : FeedCell {
    lateinit var resultGroupText: TextView
    lateinit var waterMark: ImageView
    lateinit var chipHolder: FrameLayout
    lateinit var chipText: TextView

    constructor(context: Context) : super(context)
    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)
    constructor(context: Context, attributes: AttributeSet?, style: Int) : super(context, attributes, style)

    override fun bind(item: AbstractFeedItem) {
        super.bind(item)
        if (item is ResultGroupFeedItem) {
            displayText.setSemiBoldText(item.titleDisplayText)
            // Details that are null, empty or only whitespace hide the line and clear its text.
            if (!StringUtils2.isNullOrWhiteSpace(item.resultGroupDetailsText)) {
                resultGroupText.text = item.resultGroupDetailsText
                resultGroupText.visibility = View.VISIBLE
            } else {
                resultGroupText.text = null
                resultGroupText.visibility = View.GONE
            }
            if(item.shouldShowNewCommentText()) {
                chipHolder.visibility = View.VISIBLE
                chipText.text = item.newCommentText
                // The chip is recoloured each time it is shown, so it follows the theme of the
                // current organization.
                updateChipColor()
            } else {
                chipHolder.visibility = View.GONE
            }
            if (item.shouldShowWatermark()) {
                waterMark.visibility = View.VISIBLE
            } else {
                waterMark.visibility = View.GONE
            }
        }
    }

    override fun findViews() {
        super.findViews()
        resultGroupText = findViewById(R.id.wp_hmp_feed_result_group_text)
        waterMark = findViewById(R.id.wp_watermark)
        chipHolder = findViewById(R.id.wp_hmp_feed_result_group_chip)
        chipText = findViewById(R.id.wp_hmp_feed_result_group_chip_text)
    }

    /**
     * Sets the chip's background color from the current organization's theme
     */
    fun updateChipColor() {
        // The chip keeps its existing colour when there is no theme or when the background is not
        // a GradientDrawable.
        val theme: IPETheme = SessionManager.getThemeForCurrentOrganization() ?: return
        val background = chipHolder.background as? GradientDrawable ?: return
        background.setColor(theme.getBrandedColor(context, IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR))
    }
}
