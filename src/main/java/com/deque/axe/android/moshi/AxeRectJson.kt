/*
 * Holds a rectangle's four integer edges as a plain value for JSON, built directly or copied from
 * a Rect2, with equality and hashing over all four edges.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.wrappers.Rect2

class AxeRectJson(
    val left: Int,
    val right: Int,
    val top: Int,
    val bottom: Int,
) {

    /**
     * Each edge is copied by name from the Rect2, so this copy does not depend on the order of the
     * primary constructor's parameters.
     */
    @Suppress("Unused")
    constructor(axeRect: Rect2) : this(
        left = axeRect.left,
        right = axeRect.right,
        top = axeRect.top,
        bottom = axeRect.bottom,
    )

    /**
     * Edges are folded in declaration order with the multiplier 31, so swapping two values, such
     * as left 1 and right 2, gives a different hash.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AxeRectJson) return false
        if (left != other.left) return false
        if (right != other.right) return false
        if (top != other.top) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun toString(): String {
        return "AxeRectJSON(left=$left, right=$right, top=$top, bottom=$bottom)"
    }
}
