/*
 * Maps a string to a Success that pairs it with the flag fixed at construction. For example, "x"
 * with true gives (true, "x").
 */
package org.kp.m.session.usecase

import org.kp.mobile.core.DataResult

class BooleanPairMapper(private val flag: Boolean) : (String) -> DataResult<Pair<Boolean, String>> {
    override fun invoke(p1: String): DataResult<Pair<Boolean, String>> {
        return DataResult.Success(Pair(flag, p1))
    }
}
