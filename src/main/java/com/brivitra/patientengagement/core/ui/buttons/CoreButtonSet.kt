package com.brivitra.patientengagement.core.ui.buttons

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.brivitra.patientengagement.core.R
import kotlin.math.abs

/**
 * A widget that holds exactly two buttons horizontally.  If either of the buttons requires
 * more than one line of text, the buttons will be stacked vertically.
 */
public class CoreButtonSet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private var firstButton: CoreButton? = null
    private var secondButton: CoreButton? = null

    private var autoStacked: Boolean = false
    private var justUnstacked: Boolean = false

    /**
     * Controls whether the buttons should be in a vertical stack even if they would fit side-by-side horizontally.
     * This boolean allows the stack to be toggled between horizontal and vertical by the user of the buttons.
     */
    public var forceVerticalOrientation: Boolean = false
        set(value) {
            field = value
            updateButtonLayout()
        }

    /**
     * When laid out horizontally, get the buttons to be of equal width.
     */
    public var equalWidth: Boolean = false
        set(value) {
            field = value
            updateButtonLayout()
        }
    private var awaitingWidthSync: Boolean = false

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CoreButtonSet)
            // The setter runs updateButtonLayout here, but with no buttons yet it changes nothing.
            forceVerticalOrientation = ta.getBoolean(R.styleable.CoreButtonSet_forceVerticalOrientation, false)
            equalWidth       = ta.getBoolean(R.styleable.CoreButtonSet_equalWidth,  false)
            ta.recycle()
        }
    }

    private fun shouldStackVertically(): Boolean {
        val b1 = firstButton ?: return false
        // Because && binds tighter than ||, the height comparison only counts when neither button
        // or both buttons have an icon.
        val b2 = secondButton ?: return false

        // Stack when either button's text wraps or is cut off by ellipses, or when the buttons have
        // different heights, unless exactly one of them has an icon.
        return b1.textIsMultiline() ||
                b1.textIsEllipsized() ||
                b2.textIsMultiline() ||
                b2.textIsEllipsized() ||
                listOf(b1.icon, b2.icon).filterNotNull().count() != 1 && b1.measuredHeight != b2.measuredHeight
    }

    private fun updateButtonLayout() {
        val b1 = firstButton
        val b2 = secondButton
        // When fewer than two buttons are present and visible, each fills the row on its own with
        // no spacing.
        if (b1 == null || b2 == null || b1.visibility != View.VISIBLE || b2.visibility != View.VISIBLE) {
            // set the button width to match parent
            firstButton?.layoutParams?.width = LayoutParams.MATCH_PARENT
            firstButton?.layoutParams?.height = LayoutParams.WRAP_CONTENT
            secondButton?.layoutParams?.width = LayoutParams.MATCH_PARENT
            secondButton?.layoutParams?.height = LayoutParams.WRAP_CONTENT
        } else {
            // create equal widths or weighted button widths depending on whether equalWidth is set

            // flags to determine width and weight
            var weight = 0.0f
            var width1 = LayoutParams.WRAP_CONTENT
            var width2 = LayoutParams.WRAP_CONTENT

            // setup the widths and weighting
            if (equalWidth && orientation == HORIZONTAL) {
                // With a match_parent set, a zero width plus equal weight makes LinearLayout split
                // the space evenly, so no measured widths are needed.
                if (this.layoutParams?.width == LayoutParams.MATCH_PARENT) {
                    weight = 1.0f
                    width1 = 0
                    width2 = 0
                } else if (abs(b1.width - b2.width) > 1) {
                    // widths are not equal, give the narrower button the width of the wider one
                    // and check the result on the next dispatchDraw
                    if (b1.width > 0 && b2.width > 0) {
                        // Set only when both widths are already measured. For example, with widths
                        // 200 and 150, the second button gets a fixed width of 200.
                        awaitingWidthSync = true
                        if (b1.width > b2.width) {
                            width2 = b1.width
                        } else {
                            width1 = b2.width
                        }
                    }
                }
            } else {
                // vertical buttons fill the width, horizontal ones wrap their content
                width1 = if (orientation == VERTICAL) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
                width2 = width1
            }

            // weight 0.0f for not equal width, weight 1.0f for ensure that they are always equal width for each button
            (b1.layoutParams as LayoutParams).weight = weight

            // width wrap content or specifics button 1 and button 2 with weight 0.0f
            (b1.layoutParams as LayoutParams).width  = width1
            // height match parent for horizontal, wrap content for vertical
            (b1.layoutParams as LayoutParams).height = if (orientation == HORIZONTAL) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT

            // weight 0.0f for not equal width, weight 1.0f for ensure that they are always equal width for each button
            (b2.layoutParams as LayoutParams).weight = weight

            // width wrap content or specifics button 1 and button 2 with weight 0.0f
            (b2.layoutParams as LayoutParams).width  = width2
            // height match parent for horizontal, wrap content for vertical
            (b2.layoutParams as LayoutParams).height = if (orientation == HORIZONTAL) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT

            // add padding to force space between buttons
            val paddingPx = resources.getDimension(R.dimen.wp_general_padding).toInt()
            // When stacked, the gap sits below the first button.
            if (orientation == VERTICAL) {
                b1.setPadding(0, 0, 0, paddingPx)
            } else {
                // The gap goes on the side facing the second button, which is the left side in
                // right-to-left layouts.
                if (context.resources.getBoolean(R.bool.wp_is_right_to_left)) {
                    b1.setPadding(paddingPx, 0, 0, 0)
                } else {
                    b1.setPadding(0, 0, paddingPx, 0)
                }
            }
        }
    }

    public override fun dispatchDraw(canvas: Canvas) {

        if (firstButton == null || secondButton == null || firstButton?.visibility != View.VISIBLE || secondButton?.visibility != View.VISIBLE)  {
            // Draw as usual when the buttons are not both visible.
            super.dispatchDraw(canvas)
            return
        }

        if (forceVerticalOrientation) {
            // If the buttons are forced vertically, then redraw with 1 column so that they regain their natural height.
            if (orientation != VERTICAL) {
                // This frame is skipped. The next layout pass draws the stacked buttons.
                orientation = VERTICAL
                invalidate()
                requestLayout()
            } else {
                // The layout has already been redrawn as 1 column, draw as usual.
                super.dispatchDraw(canvas)
            }
            return
        }

        if (orientation == HORIZONTAL && shouldStackVertically()) {
            // If the buttons wouldn't fit horizontally, then try again with a vertical layout.
            // TODO: There is a possible infinite recursion here.  If the view is so tiny that it
            // can't fit more than one button at a time on the screen, then both buttons will continue
            // trying to use 1 column, and stretch vertically to fill the space... over and over again.
            // It is not yet clear what the best solution would be.
            autoStacked = true
            // No drawing happens here. The vertical layout is drawn after the requested layout
            // pass.
            orientation = VERTICAL
            invalidate()
            requestLayout()
            return
        }

        // justUnstacked limits this to one horizontal retry per completed draw. If that retry
        // still needs stacking, the check above stacks again.
        if (orientation == VERTICAL && !forceVerticalOrientation && autoStacked && !justUnstacked) {
            // if it was layed out vertically without forcing vertical orientation
            // try horizontal again. this could switch back and forth between
            // horizontal/vertical but is more responsive to screen size changes
            autoStacked = false
            justUnstacked = true
            orientation = HORIZONTAL
            invalidate()
            requestLayout()
            return
        }

        if (equalWidth) {
            // After the widths were synced in updateButtonLayout, lay out once more if they still differ.
            // Otherwise, lay out again while both widths are known and not yet equal.

            if (awaitingWidthSync) {
                if (firstButton!!.width != secondButton!!.width) {
                    // Only one synced relayout is attempted. If the widths still differ
                    // afterwards, drawing goes ahead.
                    awaitingWidthSync = false // the widths were synced one time, do not try again
                    invalidate()
                    requestLayout()
                    return
                }
            } else if (firstButton!!.width > 0 && secondButton!!.width > 0 && abs(firstButton!!.width - secondButton!!.width) > 1) {
                invalidate()
                requestLayout()
                return
            }
        }

        super.dispatchDraw(canvas)

        // Cleared only after a full draw. This lets a later layout pass try horizontal once more.
        justUnstacked = false
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // If the contents of the ButtonSet changed, then revisit the question of
        // whether to stack the buttons vertically to make them fit.
        if (!changed) {
            // A layout pass with no size change marks the stack as automatic, so the next draw may
            // try the horizontal layout again even if the buttons were forced to stack earlier.
            if (!autoStacked) {
                autoStacked = true
            }
        }

        super.onLayout(changed, l, t, r, b)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are rebuilt on every measure, so orientation changes made in dispatchDraw
        // get matching widths, heights and padding.
        updateButtonLayout()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    public override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

        // Only CoreButton children are kept, and only the first two of them. Any other child is
        // removed right after it is added.
        if (child !is CoreButton) {
            removeView(child)
            return
        } else if (firstButton == null) {
            firstButton = child
        } else if (secondButton == null) {
            secondButton = child
            // Layout params are first set once both buttons exist.
            updateButtonLayout()
        } else {
            // If we already have two buttons, then remove the new button
            removeView(child)
        }
    }
}
