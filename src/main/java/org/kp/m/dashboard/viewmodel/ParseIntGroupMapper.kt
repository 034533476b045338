/*
 * Converts a regex match group's text to an Int. Text that is not a number throws
 * NumberFormatException.
 */
package org.kp.m.dashboard.viewmodel

import kotlin.text.MatchGroup

object ParseIntGroupMapper : (MatchGroup) -> Int {
    override fun invoke(it: MatchGroup) = Integer.parseInt(it.value)
}
