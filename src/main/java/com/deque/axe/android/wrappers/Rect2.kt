/*
 * An integer rectangle that orders its corners on construction and sorts by top, then left, bottom
 * and right. Its equality is defined through that comparison.
 */
package com.deque.axe.android.wrappers

// coordinates are normalized so that left <= right and top <= bottom
class Rect2(x1: Int, x2: Int, y1: Int, y2: Int) : Comparable<Rect2> {
    /**
     * For example, Rect2(10, 2, 5, 8) gives left 2, right 10, top 5 and bottom 8.
     */
    val left: Int = if (x1 < x2) x1 else x2
    val right: Int = if (x1 < x2) x2 else x1
    val top: Int = if (y1 < y2) y1 else y2
    val bottom: Int = if (y1 < y2) y2 else y1

    override fun compareTo(other: Rect2) = top.compareTo(other.top).let {
        if (it != 0) it else left.compareTo(other.left).let {
            if (it != 0) it else bottom.compareTo(other.bottom).let {
                if (it != 0) it else right.compareTo(other.right)
            }
        }
    }

    override fun equals(other: Any?) = other === this || other is Rect2 && other.compareTo(this) == 0

    /**
     * This stays consistent with equals because equal rectangles have identical edges.
     */
    override fun hashCode() = ((left * 31 + right) * 31 + top) * 31 + bottom

    override fun toString(): String {
        return "Rect($left, $top  - $right, $bottom)"
    }
}
