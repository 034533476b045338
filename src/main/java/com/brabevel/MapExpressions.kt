package com.brabevel

import com.mapbox.mapboxsdk.style.expressions.Expression
import com.brabevel.core.positioning.model.PositioningTypes

object MapExpressions {

    /**
     * Builds a Mapbox expression that checks whether a feature belongs to any of the
     * specified building IDs. [PositioningTypes.INVALID_INTEGER] is always matched as well.
     *
     * @param buildingIds List of building IDs to match against
     * @return A Mapbox [Expression]
     */
    fun buildBuildingIdMatchExpression(buildingIds: List<Int>): Expression {
        val ptrInvalidInt = PositioningTypes.INVALID_INTEGER

        val mutableBuildingIds = buildingIds.toMutableList()

        // Added only if absent, because match labels must be unique and a duplicate stop would
        // break the expression.
        if (!mutableBuildingIds.contains(ptrInvalidInt)) {
            mutableBuildingIds.add(ptrInvalidInt)
        }

        // Example: [3, 7] gives stops for 3, 7 and INVALID_INTEGER, each mapping to true.
        val stops = mutableBuildingIds.map { id ->
            Expression.stop(id, true)
        }

        // A bid that matches no stop falls to the false default.
        val matchedBuildingIdExpression = Expression.match(
            Expression.get("bid"),
            Expression.literal(false),
            *stops.toTypedArray()
        )

        return matchedBuildingIdExpression
    }

    /**
     * Builds a Mapbox expression that checks whether a feature belongs to the
     * specified level index. Also includes features placed at the level marked
     * as invisible (`PositioningTypes.INVALID_INTEGER`).
     *
     * The final expression is a union of:
     *  - Match the given [levelIndex]
     *  - OR feature is marked as "visible across levels" (i.e. `lvl == PositioningTypes.INVALID_INTEGER`)
     *
     * @param levelIndex The level index to match
     * @return A Mapbox [Expression]
     */
    fun buildLevelIndexExpression(levelIndex: Int): Expression {
        // Shared by both branches; for INVALID_INTEGER the two conditions coincide, so only this
        // one is used.
        val levelInvisible = Expression.eq(
            Expression.get("lvl"),
            Expression.literal(PositioningTypes.INVALID_INTEGER)
        )

        val result = when (levelIndex) {
            // if level index is invalid, then ONLY show features that exist only on levels intended
            // for all levels
            PositioningTypes.INVALID_INTEGER -> levelInvisible
            // show default behaviour: show features on that level or features that exist only on levels intended for
            // all levels
            else -> Expression.any(
                Expression.eq(Expression.get("lvl"), Expression.literal(levelIndex)),
                levelInvisible
            )
        }

        return result
    }


}
