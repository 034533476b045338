package com.brabevel.core.pathfinding.model

import androidx.annotation.DrawableRes
import com.brabevel.core.util.JniAccess

/**
 * The instruction the user is to follow next in a path session, as the native core works it out
 * from the user's position on the path.
 *
 * @param type kind of the instruction
 * @param icon drawable showing it
 * @param message text of the instruction
 * @param distance distance to the node where it applies, in meters
 * @param shouldDisplayDistance whether the distance is to be shown with it
 */
@JniAccess(method = ["constructor"], source = ["PathSession.cpp"])
class LiveDirection(
    val type: LiveDirectionType,
    @DrawableRes val icon: Int,
    val message: String,
    val distance: Double,
    val shouldDisplayDistance: Boolean
) {
    /** Whether the other direction says the same apart from the distance. */
    fun isSameExceptDistance(other: LiveDirection): Boolean =
        type == other.type && icon == other.icon && message == other.message &&
            shouldDisplayDistance == other.shouldDisplayDistance

    override fun toString(): String = "LiveDirection(type=$type, message=$message, distance=$distance)"
}
