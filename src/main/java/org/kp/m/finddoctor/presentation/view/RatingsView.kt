/*
 * Shows a read-only star rating beside its numeric score, with the stars and text styles picked by
 * the newStyle attribute, which defaults to true. The init block builds both children once, and
 * callers then switch the view between shown and GONE. The view starts GONE and appears only when
 * showRating runs, either directly or through setRatings once the string parses.
 */
package org.kp.m.finddoctor.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.business.RatingUtils.getDisplayableBusinessRatings
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

class RatingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * Five indicator stars in half-star steps, so a rating such as 4.3 is drawn snapped to the
     * nearest half star.
     */
    private val ratingBar: RatingBar
    /**
     * Holds the raw score as text, next to the stars.
     */
    private val scoreText: TextView

    init {
        orientation = LinearLayout.HORIZONTAL
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.RatingsView, 0, 0)
        // newStyle picks both the star style and the text style below.
        val newStyle = styledAttrs.getBoolean(R.styleable.RatingsView_newStyle, true)
        styledAttrs.recycle()

        val themeWrapper = ContextThemeWrapper(
            context,
            if (newStyle) R.style.DoctorRatingsBlueStarsStyle else R.style.DoctorRatingsStyle
        )

        ratingBar = RatingBar(themeWrapper, null, 0).apply {
            numStars = 5
            stepSize = 0.5f
            setIsIndicator(true)
            // Both children are kept out of accessibility, so neither the stars nor the score text
            // is announced on its own.
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        val ratingBarParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

        scoreText = TextView(
            ContextThemeWrapper(
                context,
                if (newStyle) org.kp.m.commons.R.style.body_small_text_book_inky else org.kp.m.commons.R.style.body_book_inky
            ), null, 0
        ).apply {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        val scoreTextParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
                leftMargin = resources.getDimension(org.kp.mobile.core.R.dimen.xs_horizontal_spacing).toInt()
            }

        addView(ratingBar, ratingBarParams)
        addView(scoreText, scoreTextParams)

        // Stays hidden until a rating is shown, so an unrated doctor takes no space.
        visibility = GONE
    }

    private val kaiserDeviceLog: KaiserDeviceLog by lazy {
        KaiserLogComponentProvider.getKaiserDeviceLog()
    }

    fun showRating(score: Float, displayRating: Float) {
        visibility = VISIBLE
        // The stars draw displayRating, which may differ from score. The text shows score through
        // Float.toString, so 4.0f appears as "4.0".
        ratingBar.rating = displayRating
        scoreText.text = score.toString()
    }

    fun hide() {
        visibility = GONE
    }

    /**
     * A null or blank string hides the view. "4.7" parses and is shown, with the stars drawn from
     * getDisplayableBusinessRatings. A string such as "abc" throws NumberFormatException, which
     * hides the view and logs the message. Any IllegalArgumentException is handled the same way.
     */
    fun setRatings(ratings: String?, useDisplayable: Boolean = false) {
        if (ratings.isNullOrBlank()) {
            hide()
        } else {
            try {
                val ratingValue = ratings.toFloat()
                showRating(ratingValue, getDisplayableBusinessRatings(ratingValue, useDisplayable))
            } catch (e: NumberFormatException) {
                hide()
                kaiserDeviceLog.e("RatingsView", e.message.toString())
            } catch (e: IllegalArgumentException) {
                hide()
                kaiserDeviceLog.e("RatingsView", e.message.toString())
            }
        }
    }
}
