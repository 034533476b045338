package org.kp.mobile.core

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.kp.m.core.util.AccessibilityLinkUtils

object ToolbarAccessibility {

    /**
     * Moves accessibility focus to the navigation icon of [toolbar] after [delay] milliseconds
     * when accessibility is enabled.
     */
    fun setFocusOnToolBarNavIcon(toolbar: Toolbar, delay: Long = 10L) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(toolbar.context)) {
            // Runs after delay milliseconds on the toolbar's message queue. The first child is
            // taken as the navigation icon.
            toolbar.postDelayed({
                val navIcon = toolbar.getChildAt(0)
                navIcon.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
            }, delay)
        }
    }

    /**
     * Disables single line mode on the text views of the toolbar.
     */
    fun Toolbar.disableSingleLineTitle() {
        val childCount = childCount
        for (i in 0..childCount) {
            val child = getChildAt(i)
            // Only direct TextView children change, and nested views are not visited.
            if (child is TextView) {
                child.setSingleLine(false)
            }
        }
    }

    /**
     * Resolves the theme's actionBarSize attribute to a size in pixels.
     */
    fun getHeight(context: Context): Int {
        val abSizeAttr =
            ResourceUtils.getResIdFromAttribute(context, android.R.attr.actionBarSize)
        return context.resources.getDimensionPixelSize(abSizeAttr)
    }
}
