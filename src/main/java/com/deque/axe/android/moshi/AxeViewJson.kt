/*
 * Mirrors an AxeView tree as JSON fields. Bounds become an AxeRectJson, while the labelling view
 * and every child are converted recursively into AxeViewJson, and the remaining values are copied
 * as they are. Equality, hashing and the string form cover all 27 fields, including whole
 * subtrees. Comparing, hashing or printing a root therefore walks every descendant and every
 * labelling view reachable from it.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.AxeView
import com.deque.axe.android.colorcontrast.ColorContrastResult

/**
 * Bounds, children, ignoreRules, axeViewId, screenTitle and the ML Kit list are non-null and must
 * always be supplied. A leaf view has an empty children list rather than null.
 */
class AxeViewJson(
    val boundsInScreen: AxeRectJson,
    val className: String?,
    val contentDescription: String?,
    val isAccessibilityFocusable: Boolean,
    val isClickable: Boolean,
    val isEnabled: Boolean,
    val isImportantForAccessibility: Boolean,
    val labeledBy: AxeViewJson?,
    val packageName: String?,
    val paneTitle: String?,
    val text: String?,
    val viewIdResourceName: String?,
    val hintText: String?,
    val value: String?,
    val children: List<AxeViewJson>,
    val overridesAccessibilityDelegate: Boolean,
    val isVisibleToUser: Boolean,
    val visibility: Int,
    val measuredHeight: Int,
    val measuredWidth: Int,
    val textColor: ColorContrastResult?,
    val isComposeView: Boolean,
    val ignoreRules: Set<String>,
    val axeViewId: String,
    val calculatedProps: Map<String, Any?>?,
    val screenTitle: String,
    val mlKitIdentifiedTextAndBoundsInScreen: List<Any>
) {

    /**
     * Arguments are positional. AxeView's unprefixed names, such as accessibilityFocusable,
     * clickable, enabled, visibleToUser and composeView, fill the is-prefixed fields, so the order
     * must match the primary constructor exactly. Converting one view converts its whole subtree
     * depth first, and it also converts the labelling view whenever one is present. Children keep
     * their original order.
     */
    @Suppress("Unused")
    constructor(axeView: AxeView) : this(
        AxeRectJson(axeView.boundsInScreen),
        axeView.className,
        axeView.contentDescription,
        axeView.accessibilityFocusable,
        axeView.clickable,
        axeView.enabled,
        axeView.importantForAccessibility,
        axeView.labeledBy?.let { AxeViewJson(it) },
        axeView.packageName,
        axeView.paneTitle,
        axeView.text,
        axeView.viewIdResourceName,
        axeView.hintText,
        axeView.value,
        axeView.children.map { AxeViewJson(it) },
        axeView.overridesAccessibilityDelegate,
        axeView.visibleToUser,
        axeView.visibility,
        axeView.measuredHeight,
        axeView.measuredWidth,
        axeView.textColor,
        axeView.composeView,
        axeView.ignoreRules,
        axeView.axeViewId,
        axeView.calculatedProps,
        axeView.screenTitle,
        axeView.mlKitIdentifiedTextAndBoundsInScreen
    )

    /**
     * Fields are folded in declaration order with the multiplier 31, and overflow wraps around as
     * Int arithmetic does. Booleans add 1 or 0, null fields add 0, and visibility, measuredHeight
     * and measuredWidth are added as raw Ints.
     */
    override fun hashCode(): Int {
        var result = boundsInScreen.hashCode()
        result = 31 * result + (className?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (if (isAccessibilityFocusable) 1 else 0)
        result = 31 * result + (if (isClickable) 1 else 0)
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + (if (isImportantForAccessibility) 1 else 0)
        // This recurses into the labelling view's own hashCode, which in turn covers its children.
        result = 31 * result + (labeledBy?.hashCode() ?: 0)
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (paneTitle?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (viewIdResourceName?.hashCode() ?: 0)
        result = 31 * result + (hintText?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        // A list hash combines each child's hash in order, so two views with the same children in
        // a different order usually hash differently.
        result = 31 * result + children.hashCode()
        result = 31 * result + (if (overridesAccessibilityDelegate) 1 else 0)
        result = 31 * result + (if (isVisibleToUser) 1 else 0)
        result = 31 * result + visibility
        result = 31 * result + measuredHeight
        result = 31 * result + measuredWidth
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (if (isComposeView) 1 else 0)
        // A set hash does not depend on iteration order, so the same rule names hash alike however
        // the set was built.
        result = 31 * result + ignoreRules.hashCode()
        result = 31 * result + axeViewId.hashCode()
        result = 31 * result + (calculatedProps?.hashCode() ?: 0)
        result = 31 * result + screenTitle.hashCode()
        // The list holds Any, so its contribution depends on whatever hashCode its elements
        // define.
        result = 31 * result + mlKitIdentifiedTextAndBoundsInScreen.hashCode()
        return result
    }

    /**
     * Checks run in declaration order and return false at the first difference. The children and
     * labeledBy checks recurse through whole subtrees, so two large trees that differ only deep
     * down cost a full walk.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AxeViewJson) return false
        if (boundsInScreen != other.boundsInScreen) return false
        if (className != other.className) return false
        if (contentDescription != other.contentDescription) return false
        if (isAccessibilityFocusable != other.isAccessibilityFocusable) return false
        if (isClickable != other.isClickable) return false
        if (isEnabled != other.isEnabled) return false
        if (isImportantForAccessibility != other.isImportantForAccessibility) return false
        // This recurses into the labelling views' own equals, which includes their children.
        if (labeledBy != other.labeledBy) return false
        if (packageName != other.packageName) return false
        if (paneTitle != other.paneTitle) return false
        if (text != other.text) return false
        if (viewIdResourceName != other.viewIdResourceName) return false
        if (hintText != other.hintText) return false
        if (value != other.value) return false
        // List equality compares children pairwise in order, so the same children in a different
        // order are not equal.
        if (children != other.children) return false
        if (overridesAccessibilityDelegate != other.overridesAccessibilityDelegate) return false
        if (isVisibleToUser != other.isVisibleToUser) return false
        if (visibility != other.visibility) return false
        if (measuredHeight != other.measuredHeight) return false
        if (measuredWidth != other.measuredWidth) return false
        // This delegates to ColorContrastResult's own equals, and two null values count as equal.
        if (textColor != other.textColor) return false
        if (isComposeView != other.isComposeView) return false
        if (ignoreRules != other.ignoreRules) return false
        if (axeViewId != other.axeViewId) return false
        if (calculatedProps != other.calculatedProps) return false
        if (screenTitle != other.screenTitle) return false
        if (mlKitIdentifiedTextAndBoundsInScreen != other.mlKitIdentifiedTextAndBoundsInScreen) return false

        return true
    }

    /**
     * Children and labeledBy print through their own toString, so the string for a root contains
     * every descendant.
     */
    override fun toString(): String {
        return "AxeViewJSON(boundsInScreen=$boundsInScreen, className=$className, contentDescription=$contentDescription, isAccessibilityFocusable=$isAccessibilityFocusable, isClickable=$isClickable, isEnabled=$isEnabled, isImportantForAccessibility=$isImportantForAccessibility, labeledBy=$labeledBy, packageName=$packageName, paneTitle=$paneTitle, text=$text, viewIdResourceName=$viewIdResourceName, hintText=$hintText, value=$value, children=$children, overridesAccessibilityDelegate=$overridesAccessibilityDelegate, isVisibleToUser=$isVisibleToUser, visibility=$visibility, measuredHeight=$measuredHeight, measuredWidth=$measuredWidth, textColor=$textColor, isComposeView=$isComposeView, ignoreRules=$ignoreRules, axeViewId=$axeViewId, calculatedProps=$calculatedProps, screenTitle=$screenTitle, mlKitIdentifiedTextAndBoundsInScreen=$mlKitIdentifiedTextAndBoundsInScreen)"
    }
}
