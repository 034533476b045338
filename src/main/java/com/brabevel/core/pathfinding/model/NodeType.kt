package com.brabevel.core.pathfinding.model

/**
 * The kind of graph node a path direction passes through (transitions between levels and
 * transports). Unknown for any other node.
 */
enum class NodeType {
    Unknown,
    Lift,
    SkewedLift,
    ServiceLift,
    Escalator,
    Travelator,
    RotationalStairs,
    AngularStairs,
    ServiceStairs,
    Ramp,
    CustomTransition,
    Train,
    Shuttle,
    Metro
}
