/*
 * Maps a path direction, and for portals the kind of node it passes through, to a white drawable
 * icon, and turns total and remaining distance into a formatted progress percentage. The icon
 * method first converts the direction's node type code with GraphNodeConverter, then picks an icon
 * by direction type, reading the node type only in the three portal branches. The two methods
 * share no state, so they can be called in any order.
 */
package org.kp.m.wayfinding

import com.brabevel.core.R
import com.brabevel.core.pathfinding.model.GraphNodeConverter
import com.brabevel.core.pathfinding.model.NodeType
import com.brabevel.core.pathfinding.model.PathDirection
import com.brabevel.core.pathfinding.model.PathDirectionType
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Stateless object, supplied by the wayfinding DI module as the PointrUtils implementation.
 */
object PointrUtilsImpl : PointrUtils {

    /**
     * Returns a drawable resource id, and every branch, including the fallbacks for unmatched
     * directions and node types, yields one.
     */
    override fun calculateImageResForPathDirection(pathDirection: PathDirection): Int {
        val direction = pathDirection.directionType
        // The node type is computed up front for every direction, though only the portal branches
        // read it.
        val nodeType = GraphNodeConverter.convertNodeToUsableType(pathDirection.nodeTypeCode)
        return when (direction) {
            PathDirectionType.TurnLeft -> R.drawable.ic_hard_left_solid_white
            PathDirectionType.TurnRight -> R.drawable.ic_hard_right_solid_white
            PathDirectionType.RotateBack -> R.drawable.ic_rotate_back_solid_white
            PathDirectionType.RotateLeft -> R.drawable.ic_rotate_left_solid_white
            PathDirectionType.RotateRight -> R.drawable.ic_rotate_right_solid_white
            // Slight turns reuse the hard-turn icons, so the icon alone does not tell a slight
            // turn from a full one.
            PathDirectionType.TurnSlightlyLeft -> R.drawable.ic_hard_left_solid_white
            PathDirectionType.TurnSlightlyRight -> R.drawable.ic_hard_right_solid_white
            // On a same-level portal, stairs get the plain stairs icon, while lifts, escalators
            // and travelators all share the lift icon; any other node type, ramps included, gets
            // the follow-the-line icon.
            PathDirectionType.SameLevelPortal -> {
                when (nodeType) {
                    NodeType.RotationalStairs, NodeType.AngularStairs, NodeType.ServiceStairs -> {
                        R.drawable.ic_stairs_white
                    }
                    NodeType.Lift, NodeType.ServiceLift, NodeType.SkewedLift -> {
                        R.drawable.ic_lift_white
                    }
                    NodeType.Escalator, NodeType.Travelator -> {
                        R.drawable.ic_lift_white
                    }
                    else -> {
                        R.drawable.ic_follow_the_line_white
                    }
                }
            }
            // Upward and downward portals pick an up or down icon per node family; travelators are
            // not matched here and get the walking icon, as does any unlisted node type.
            PathDirectionType.UpwardPortal -> {
                when (nodeType) {
                    NodeType.RotationalStairs, NodeType.AngularStairs, NodeType.ServiceStairs -> {
                        R.drawable.ic_stairs_up_white
                    }
                    NodeType.Lift, NodeType.ServiceLift, NodeType.SkewedLift -> {
                        R.drawable.ic_lift_up_white
                    }
                    NodeType.Escalator -> {
                        R.drawable.ic_escalator_up_white
                    }
                    NodeType.Ramp -> {
                        R.drawable.ic_ramp_up_white
                    }
                    else -> {
                        R.drawable.walk
                    }
                }
            }
            PathDirectionType.DownwardPortal -> {
                when (nodeType) {
                    NodeType.RotationalStairs, NodeType.AngularStairs, NodeType.ServiceStairs -> {
                        R.drawable.ic_stairs_down_white
                    }
                    NodeType.Lift, NodeType.ServiceLift, NodeType.SkewedLift -> {
                        R.drawable.ic_lift_down_white
                    }
                    NodeType.Escalator -> {
                        R.drawable.ic_escalator_down_white
                    }
                    NodeType.Ramp -> {
                        R.drawable.ic_ramp_down_white
                    }
                    else -> {
                        R.drawable.walk
                    }
                }
            }
            // Crossing between buildings shows the shuttle station icon whatever the node type.
            PathDirectionType.InterBuildingPortal -> {
                R.drawable.ic_shuttle_station_white
            }
            PathDirectionType.Destination -> {
                R.drawable.ic_destination_flag_white
            }
            else -> {
                R.drawable.walk
            }
        }
    }

    /**
     * The progress is the share of the total distance already covered
     * (total minus remaining, over total), clamped to 0..1 and given as a percentage
     */
    override fun getProgress(totalDistance: Float, remainingDistance: Float): String {
        // Example: total 200, remaining 50 gives 150/200 = 0.75, which becomes 75. If remaining
        // exceeds total the ratio is negative and clamps to 0. Zero total with zero remaining
        // gives NaN, which is treated as 0.
        val progress = (((totalDistance - remainingDistance) / totalDistance).takeUnless { it.isNaN() } ?: 0.0f)
            .coerceAtLeast(0.0f).coerceAtMost(1.0f).times(100.0).roundToInt()
        // Zero total with nonzero remaining gives an infinite ratio, which the clamps turn into 0
        // or 100 depending on sign. The rounded integer is formatted with pattern 00.00, so 75
        // becomes 75.00, 5 becomes 05.00 and 100 becomes 100.00. The decimals are always zero
        // because rounding happens first, and the decimal separator follows the default locale.
        return DecimalFormat("00.00").format(progress.toFloat())
    }
}
