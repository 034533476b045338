/*
 * Shows numeric badges on a BottomNavigationView and keeps each menu item's screen-reader
 * description in step with the count. setBadge gets its badge through findOrCreateBadgeView, which
 * inflates the badge layout only when the container has no badge yet. Later calls reuse the same
 * TextView and only change its text, size, visibility and description.
 */
package org.kp.m.dashboard.view

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.core.view.MenuItemCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.kp.app.R
import org.kp.app.messages.R as MessagesR

// Returns the badge text view inside the given container, inflating it on first use
fun findOrCreateBadgeView(view: View, @IdRes badgeId: Int): TextView? {
    // Returns null when no view with badgeId exists, and setBadge then does nothing.
    return view.findViewById<ViewGroup>(badgeId)?.let { container ->
        container.findViewById<TextView?>(R.id.menuItemBadge) ?: run {
            // Inflates with attachToRoot true, so the badge is added to the container and can be
            // found by id right away; the cast below throws ClassCastException unless the
            // container gives it FrameLayout params.
            LayoutInflater.from(container.context)
                .inflate(R.layout.custom_badge_layout, container, true)
            (container.findViewById<TextView>(R.id.menuItemBadge)).apply {
                (this.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
        }
    }
}

fun BottomNavigationView.setBadge(
    @IdRes badgeId: Int,
    count: Int,
    @DimenRes textSize: Int,
    menuItemIndex: Int
) {
    findOrCreateBadgeView(this, badgeId)?.let {
        // Caps the shown text: a count of 12 shows "9+", 9 shows "9" and 3 shows "3".
        val badgeText = count.takeIf { it > 9 }?.let { "9+" } ?: count.toString()
        it.apply {
            if (count > 0) {
                it.text = badgeText
                // Makes screen readers visit the badge after the view with badgeId.
                it.accessibilityTraversalAfter = badgeId
                // The description combines the item title with the plural label for the real
                // count, so 12 is read as a number and not as "9+".
                MenuItemCompat.setContentDescription(
                    this@setBadge.menu.getItem(menuItemIndex),
                    "${this@setBadge.menu.getItem(menuItemIndex).title} ${
                        this@setBadge.resources.getQuantityString(
                            MessagesR.plurals.bottom_nav_accessibility_label,
                            count,
                            count
                        )
                    }"
                )
                // getDimension already returns pixels, so the size is set in PX units to avoid
                // scaling it twice.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@setBadge.resources.getDimension(textSize))
            } else {
                // For zero or negative counts, the item's description is replaced with the "more"
                // string.
                MenuItemCompat.setContentDescription(
                    this@setBadge.menu.getItem(menuItemIndex),
                    this@setBadge.resources.getString(R.string.more)
                )
            }
            visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

}
