package org.kp.m.dashboard.caregaps.view

import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.abs

fun AppBarLayout.setToolbarOffsetChangeListener(
    toolbarLayout: CollapsingToolbarLayout,
    title: TextView
) {
    this.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
        // -1 means the scroll range has not been read yet.
        var scrollRange = -1
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // The first callback only records the scroll range; later ones move the title
            // into the toolbar once the app bar is fully collapsed.
            if (scrollRange == -1) {
                scrollRange = appBarLayout.totalScrollRange
            } else if (abs(verticalOffset) >= scrollRange) {
                toolbarLayout.title = title.text
                // INVISIBLE keeps the title's layout space, so the content does not jump.
                title.visibility = View.INVISIBLE
            } else {
                toolbarLayout.title = ""
                title.visibility = View.VISIBLE
            }
        }
    })
}
