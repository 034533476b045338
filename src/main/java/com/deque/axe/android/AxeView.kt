/*
 * Each AxeView is a fixed snapshot of one view. The constructor reads every Builder getter once,
 * so a platform-specific Builder supplies the data and build() turns it into the view. The
 * children and labeledBy fields hold other AxeView objects, which form the tree the rules walk.
 * Only calculatedProps and screenTitle can change after construction.
 */
package com.deque.axe.android

import com.deque.axe.android.colorcontrast.ColorContrastResult
import com.deque.axe.android.wrappers.Rect2

/**
 * One view of the scanned screen, with the accessibility facts the rules read and its children.
 */
class AxeView(builder: Builder) {
    /**
     * className, viewIdResourceName and boundsInScreen feed axeViewId below. Initializers run in
     * declaration order, so these three must stay above it.
     */
    val boundsInScreen: Rect2 = builder.boundsInScreen()
    val className: String? = builder.className()
    val contentDescription: String? = builder.contentDescription()
    val accessibilityFocusable: Boolean = builder.isAccessibilityFocusable()
    val clickable: Boolean = builder.isClickable()
    val enabled: Boolean = builder.isEnabled()
    val importantForAccessibility: Boolean = builder.isImportantForAccessibility()
    /**
     * This is the labelling view exactly as the builder gives it. It is not looked up among
     * children.
     */
    val labeledBy: AxeView? = builder.labeledBy()
    val packageName: String? = builder.packageName()
    val paneTitle: String? = builder.paneTitle()
    val text: String? = builder.text()
    val viewIdResourceName: String? = builder.viewIdResourceName()
    val hintText: String? = builder.hintText()
    val value: String? = builder.value()
    /**
     * The builder returns finished AxeView objects, so every child is built before its parent.
     */
    val children: List<AxeView> = builder.children()
    val overridesAccessibilityDelegate: Boolean = builder.overridesAccessibilityDelegate()
    val visibleToUser: Boolean = builder.isVisibleToUser()
    val visibility: Int = builder.visibility()
    val measuredHeight: Int = builder.measuredHeight()
    val measuredWidth: Int = builder.measuredWidth()
    val textColor: ColorContrastResult? = builder.textColor()
    val composeView: Boolean = builder.isComposeView()
    val ignoreRules: Set<String> = builder.ignoreRules()
    val mlKitIdentifiedTextAndBoundsInScreen: List<Any> = builder.mlKitIdentifiedTextAndBoundsInScreen()

    /** Identifies the view within a scan by its class, resource name and place on screen. */
    val axeViewId: String = Integer.toHexString(listOf(className, viewIdResourceName, boundsInScreen).hashCode())

    /** Values the rules work out for this view; none until a rule sets them. */
    var calculatedProps: Map<String, Any?>? = null

    /**
     * Set after construction, because the Builder has no getter for it.
     */
    var screenTitle: String = ""

    /**
     * Each getter is read once, when the AxeView is constructed. Later changes in the builder do
     * not reach an existing view.
     */
    interface Builder {
        fun boundsInScreen(): Rect2
        fun children(): List<AxeView>
        fun className(): String?
        fun contentDescription(): String?
        fun hintText(): String?
        fun ignoreRules(): Set<String>
        fun isAccessibilityFocusable(): Boolean
        fun isClickable(): Boolean
        fun isComposeView(): Boolean
        fun isEnabled(): Boolean
        fun isImportantForAccessibility(): Boolean
        fun isVisibleToUser(): Boolean
        fun labeledBy(): AxeView?
        fun measuredHeight(): Int
        fun measuredWidth(): Int
        fun mlKitIdentifiedTextAndBoundsInScreen(): List<Any>
        fun overridesAccessibilityDelegate(): Boolean
        fun packageName(): String?
        fun paneTitle(): String?
        fun text(): String?
        fun textColor(): ColorContrastResult?
        fun value(): String?
        fun viewIdResourceName(): String?
        fun visibility(): Int

        fun build(): AxeView = AxeView(this)
    }
}
