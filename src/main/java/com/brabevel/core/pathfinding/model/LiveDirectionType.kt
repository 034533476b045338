package com.brabevel.core.pathfinding.model

/**
 * The kind of the next instruction of a path session: keep going straight, turn, change level, or
 * arrive.
 */
enum class LiveDirectionType {
    Straight,
    Turn,
    LevelChange,
    Arrival
}
