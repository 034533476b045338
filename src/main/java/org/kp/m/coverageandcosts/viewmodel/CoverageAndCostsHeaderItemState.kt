/*
 * Minimal state for a header row in the coverage and costs list. It holds a title, a fixed list
 * position and a view type, and equality and hashing cover all three.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.view.ViewType

class CoverageAndCostsHeaderItemState(
    val name: String,
    private val position: Int,
    override val viewType: ViewType
) : PositionAware {
    override fun getPosition(): Int = position


    override fun toString(): String =
        "CoverageAndCostsHeaderItemState(name=$name, position=$position, viewType=$viewType)"

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverageAndCostsHeaderItemState) {
            return false
        }

        // The private position is compared as well, so identical headers at different slots are
        // unequal.
        if (name != other.name) {
            return false
        }
        if (position != other.position) {
            return false
        }
        if (viewType != other.viewType) {
            return false
        }

        return true
    }

    @Override
    override fun hashCode(): Int {
        // A 31-multiplier fold over name, position and viewType, in the same order as equals.
        var result = name.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + viewType.hashCode()
        return result
    }
}
