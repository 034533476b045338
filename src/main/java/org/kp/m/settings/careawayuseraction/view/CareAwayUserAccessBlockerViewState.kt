/*
 * Holds the BlockerType that gives the blocker activity its action bar title.
 */
package org.kp.m.settings.careawayuseraction.view

import org.kp.m.settings.careawayuseraction.BlockerType

data class CareAwayUserAccessBlockerViewState(
    val blockerType: BlockerType
)
