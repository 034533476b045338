/*
 * Names the integer direction codes that the native side uses, from -1 to 12. A static lookup
 * turns a code back into an entry, or into null when no entry has that code.
 */
package com.brabevel.core.pathfinding.model

import com.brabevel.core.util.JniAccess

@JniAccess(
    source = ["PathSession.cpp", "PathDirection.cpp"]
)
/**
 * type is the code stored in parcels and passed to the native side.
 */
enum class PathDirectionType(val type: Int) {

    /**
     * Used as the fallback when no direction is available.
     */
    InvalidDirectionType(-1),

    TurnSlightlyLeft(0),
    TurnLeft(1),
    TurnSlightlyRight(2),
    TurnRight(3),
    RotateBack(4),
    RotateRight(5),
    RotateLeft(6),
    SameLevelPortal(7),
    UpwardPortal(8),
    DownwardPortal(9),
    InterBuildingPortal(10),
    Destination(11),

    TurnBack (12);

    @JniAccess(
        source = ["PathSession.cpp", "PathDirection.cpp"]
    )
    companion object {
        /**
         * Built once from all entries. Codes are distinct, so each maps to one entry.
         */
        private val map = PathDirectionType.values().associateBy(PathDirectionType::type)

        @JvmStatic
        @JniAccess(
            method = ["Java_com_brabevel_core_pathfinding_model_PathDirection_getDirectionType0"],
            source = ["PathSession.cpp", "PathDirection.cpp"]
        )
        /**
         * An overload beside the enum's own valueOf(String). For example, 3 gives TurnRight and 13
         * gives null.
         */
        fun valueOf(pathDirectionType: Int) = map[pathDirectionType]
    }

}
