/*
 * Chooses the drawable id for one step of a route: the direction type picks the icon family and,
 * for portal steps, the node type the step passes through picks the specific icon. isHeader
 * selects the white variant of the same icon, e.g. UpwardPortal with Lift gives lift_up_white when
 * isHeader is true and lift_up when it is false. Any pairing not matched falls back to
 * follow_the_line.
 */
package com.brabevel.core.util

import androidx.annotation.DrawableRes
import com.brabevel.core.R
import com.brabevel.core.pathfinding.model.NodeType
import com.brabevel.core.pathfinding.model.PathDirectionType
import com.brabevel.core.pathfinding.model.PathDirectionType.*

internal object PathDirectionViewHelper {

    @JvmStatic
    @DrawableRes
    fun calculateImageResForPathDirection(directionType: PathDirectionType, nodeType: NodeType, isHeader: Boolean): Int {
        return when (directionType) {
            // Slight, normal and rotate turns all share the hard-turn icon, so the arrow shows the
            // side only, not the sharpness; the right-turn line mirrors this.
            TurnLeft, TurnSlightlyLeft, RotateLeft -> if (isHeader) R.drawable.hard_left_white else R.drawable.hard_left
            TurnRight, TurnSlightlyRight, RotateRight -> if (isHeader) R.drawable.hard_right_white else R.drawable.hard_right
            TurnBack, RotateBack -> if (isHeader) R.drawable.rotate_back_white else R.drawable.rotate_back
            // On same-level portals, escalator and travelator steps use the plain lift icon; Ramp
            // is not listed here and falls to follow_the_line.
            SameLevelPortal -> {
                when (nodeType) {
                    NodeType.Escalator, NodeType.Travelator, NodeType.Lift,
                    NodeType.SkewedLift, NodeType.ServiceLift ->
                        if (isHeader) R.drawable.lift_white else R.drawable.lift
                    NodeType.ServiceStairs, NodeType.RotationalStairs, NodeType.AngularStairs ->
                        if (isHeader) R.drawable.stairs_white else R.drawable.stairs
                    // CustomTransition maps to the same non-directional icon in every portal
                    // branch.
                    NodeType.CustomTransition -> if (isHeader) R.drawable.custom_transition_white else R.drawable.custom_transition
                    else -> if (isHeader) R.drawable.follow_the_line_white else R.drawable.follow_the_line
                }
            }
            // Upward portals get direction-specific icons; Travelator is not listed here, so
            // unlike the same-level case it shows follow_the_line. The downward branch uses the
            // same grouping with down icons.
            UpwardPortal -> {
                when (nodeType) {
                    NodeType.Escalator -> if (isHeader) R.drawable.escalator_up_white else R.drawable.escalator_up
                    NodeType.Lift, NodeType.SkewedLift, NodeType.ServiceLift ->
                        if (isHeader) R.drawable.lift_up_white else R.drawable.lift_up
                    NodeType.ServiceStairs, NodeType.RotationalStairs, NodeType.AngularStairs ->
                        if (isHeader) R.drawable.stairs_up_white else R.drawable.stairs_up
                    NodeType.CustomTransition -> if (isHeader) R.drawable.custom_transition_white else R.drawable.custom_transition
                    NodeType.Ramp -> if (isHeader) R.drawable.ramp_up_white else R.drawable.ramp_up
                    else -> if (isHeader) R.drawable.follow_the_line_white else R.drawable.follow_the_line
                }
            }
            DownwardPortal -> {
                when (nodeType) {
                    NodeType.Escalator -> if (isHeader) R.drawable.escalator_down_white else R.drawable.escalator_down
                    NodeType.Lift, NodeType.SkewedLift, NodeType.ServiceLift ->
                        if (isHeader) R.drawable.lift_down_white else R.drawable.lift_down
                    NodeType.ServiceStairs, NodeType.RotationalStairs, NodeType.AngularStairs ->
                        if (isHeader) R.drawable.stairs_down_white else R.drawable.stairs_down
                    NodeType.CustomTransition -> if (isHeader) R.drawable.custom_transition_white else R.drawable.custom_transition
                    NodeType.Ramp -> if (isHeader) R.drawable.ramp_down_white else R.drawable.ramp_down
                    else -> if (isHeader) R.drawable.follow_the_line_white else R.drawable.follow_the_line
                }
            }
            // Between buildings only shuttle, train and metro get a station icon; lifts, stairs
            // and other node types show follow_the_line.
            InterBuildingPortal -> {
                when (nodeType) {
                    NodeType.Shuttle, NodeType.Train, NodeType.Metro ->
                        if (isHeader) R.drawable.shuttle_station_white else R.drawable.shuttle_station
                    NodeType.CustomTransition ->
                        if (isHeader) R.drawable.custom_transition_white else R.drawable.custom_transition
                    else -> if (isHeader) R.drawable.follow_the_line_white else R.drawable.follow_the_line
                }
            }
            // nodeType is not consulted for the destination flag.
            Destination -> {
                if (isHeader) R.drawable.destination_flag_white else R.drawable.destination_flag
            }
            else -> {
                // Any direction type not listed above ignores nodeType and shows follow_the_line.
                if (isHeader) R.drawable.follow_the_line_white else R.drawable.follow_the_line
            }
        }
    }
}
