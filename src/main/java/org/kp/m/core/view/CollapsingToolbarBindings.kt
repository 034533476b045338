/*
 * Binds a collapsing toolbar to a separate title TextView, so the TextView shows the title while
 * the app bar is expanded and the toolbar's own title takes over once it is fully collapsed. Each
 * offset change re-arms a one-shot layout listener that makes the toolbar taller when the title
 * wraps to two or more lines.
 */
@file:JvmName("CollapsingToolbarBindings")

package org.kp.m.core.view

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.abs
import kotlin.math.roundToInt
import org.kp.mobile.core.R
import org.kp.mobile.core.exhaustive

@BindingAdapter("appbarTitleTextView", "appbarLayout")
fun setCollapsingToolbarTitleText(
    collapsingToolbar: CollapsingToolbarLayout,
    title: TextView,
    appBarLayout: AppBarLayout
) {
    // -1 means no offset has been seen yet; the first callback stores the app bar's total scroll
    // range here, and later callbacks compare against that value.
    var scrollRange = -1
    val titleTextLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            title.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (title.visibility == View.VISIBLE && title.lineCount > 1) {
                val params = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                // Two lines use the increased height, and three or more use the three-line height;
                // a single-line title keeps the current height.
                params.height = when (title.lineCount) {
                    2 -> collapsingToolbar.context.resources.getDimension(
                        R.dimen.collapsing_toolbar_increased_height
                    ).roundToInt()

                    else -> collapsingToolbar.context.resources.getDimension(
                        R.dimen.collapsing_toolbar_increased_height_three_lines
                    ).roundToInt()
                }
                collapsingToolbar.layoutParams = params
            }
        }
    }
    appBarLayout.addOnOffsetChangedListener(
        AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            // Re-register the layout listener; it removes itself after each layout pass
            title.viewTreeObserver.addOnGlobalLayoutListener(titleTextLayoutListener)
            when {
                // The first callback only records the range and shows the TextView, even if the
                // bar is already collapsed at that moment.
                scrollRange == -1 -> {
                    collapsingToolbar.title = ""
                    title.visibility = View.VISIBLE
                    scrollRange = layout.totalScrollRange
                }

                // Example: with a total scroll range of 300 px, an offset of -300 counts as fully
                // collapsed, so the text moves into the toolbar title and the TextView is hidden.
                abs(verticalOffset) >= scrollRange -> {
                    collapsingToolbar.title = title.text
                    title.visibility = View.GONE
                }

                else -> {
                    collapsingToolbar.title = ""
                    title.visibility = View.VISIBLE
                }
            }.exhaustive
        }
    )
}
