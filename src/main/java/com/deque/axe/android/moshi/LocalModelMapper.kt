/*
 * Turns a JSON view back into an AxeView. It answers each AxeView.Builder query from the matching
 * JSON field and then calls build(). Bounds become a Rect2, and the children and the labelling
 * view are converted recursively in the same way.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.AxeView
import com.deque.axe.android.colorcontrast.ColorContrastResult
import com.deque.axe.android.wrappers.Rect2

internal fun AxeViewJson.toLocalModel(): AxeView {
    val json = this
    // The receiver is captured as json, so inside the anonymous object this means the builder and
    // json means the source view. No builder method here reads axeViewId, calculatedProps or
    // screenTitle from the JSON.
    return object : AxeView.Builder {
        /**
         * Edges are passed positionally as left, right, top, bottom, in the same order AxeRectJson
         * declares them.
         */
        override fun boundsInScreen(): Rect2 = json.boundsInScreen.let {
            Rect2(
                it.left,
                it.right,
                it.top,
                it.bottom
            )
        }

        /**
         * Each call maps the JSON children again, so every call builds new AxeView objects for the
         * whole subtree, in the original order.
         */
        override fun children(): List<AxeView> = json.children.map { childView -> childView.toLocalModel() }

        override fun className(): String? = json.className

        override fun contentDescription(): String? = json.contentDescription

        override fun hintText(): String? = json.hintText

        override fun ignoreRules(): Set<String> = json.ignoreRules

        override fun isAccessibilityFocusable(): Boolean = json.isAccessibilityFocusable

        override fun isClickable(): Boolean = json.isClickable

        override fun isComposeView(): Boolean = json.isComposeView

        override fun isEnabled(): Boolean = json.isEnabled

        override fun isImportantForAccessibility(): Boolean = json.isImportantForAccessibility

        override fun isVisibleToUser(): Boolean = json.isVisibleToUser

        /**
         * A missing labelling view stays null. When one is present, it is converted with its own
         * subtree.
         */
        override fun labeledBy(): AxeView? = json.labeledBy?.toLocalModel()

        override fun measuredHeight(): Int = json.measuredHeight

        override fun measuredWidth(): Int = json.measuredWidth

        override fun mlKitIdentifiedTextAndBoundsInScreen(): List<Any> = json.mlKitIdentifiedTextAndBoundsInScreen

        override fun overridesAccessibilityDelegate(): Boolean = json.overridesAccessibilityDelegate

        override fun packageName(): String? = json.packageName

        override fun paneTitle(): String? = json.paneTitle

        override fun text(): String? = json.text

        override fun textColor(): ColorContrastResult? = json.textColor

        override fun value(): String? = json.value

        override fun viewIdResourceName(): String? = json.viewIdResourceName

        override fun visibility(): Int = json.visibility
    }.build()
}
