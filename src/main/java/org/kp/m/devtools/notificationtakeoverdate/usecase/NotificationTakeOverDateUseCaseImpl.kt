/*
 * Writes the debug takeover time it receives, epoch milliseconds from the view model, straight
 * into DeveloperConfig.takeOverDate.
 */
package org.kp.m.devtools.notificationtakeoverdate.usecase

import org.kp.m.core.config.DeveloperConfig

class NotificationTakeOverDateUseCaseImpl(private val developerConfig: DeveloperConfig) : DebugTakeOverDateSetter {

    override fun setDebugCustomTakeOverCurrentDate(time: Long) {
        developerConfig.takeOverDate = time
    }
}
