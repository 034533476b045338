/*
 * Maps each environment status to the color resource used for its badge tint.
 */
package org.kp.mdk.kpmario.library.environment

import androidx.annotation.ColorRes
import org.kp.mdk.kpmario.library.R

enum class EnvironmentStatus(
    @ColorRes
    val badgeColor: Int
) {
    UP(R.color.up_green),
    DOWN(R.color.down_red),
    UNKNOWN(R.color.unknown_yellow)
}
