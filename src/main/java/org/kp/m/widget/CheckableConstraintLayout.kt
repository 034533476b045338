package org.kp.m.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout

/** Custom ConstraintLayout to support Checkable View.
 * This layout scans through entire view hierarchy to find Checkable views,
 * once found adds it to List.
 * When setChecked or toggle is called, it propagates this event to all Checkable Views as mentioned
 * in https://developer.android.com/reference/android/widget/Checkable
 * Note: This layout can have more than one checkable view.
*/
class CheckableConstraintLayout : ConstraintLayout, Checkable {
    /**
     * The layout's own state, kept apart from the children's states.
     */
    private var isChecked = false
    private val checkableViews = ArrayList<Checkable>()
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Recurses into every ViewGroup, so nested Checkables are collected too, including a Checkable
     * group and the Checkables inside it.
     */
    private fun findCheckableChildren(view: View) {
        if (view is Checkable)
            checkableViews.add(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childAt = view.getChildAt(i)
                findCheckableChildren(childAt)
            }
        }
    }

    override fun isChecked(): Boolean {
        return isChecked
    }
    /**
     * Children are collected once after inflation; views added later are not tracked.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            findCheckableChildren(childAt)
        }
    }

    /**
     * Forces every collected child to the same value.
     */
    override fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        for (checkable in checkableViews) {
            checkable.isChecked = this.isChecked
        }
    }

    override fun toggle() {
        // Each child flips its own state, so a child that already differs from the layout stays
        // different.
        isChecked = !isChecked
        for (checkable in checkableViews) {
            checkable.toggle()
        }
    }
}
