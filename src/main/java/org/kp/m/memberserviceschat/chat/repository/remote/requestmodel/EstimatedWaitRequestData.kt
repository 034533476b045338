/*
 * Builds the four fields EstimatedWaitChatRequest sends, in the insertion order mapOf keeps:
 * ENVIRONMENT, REGION, LANGUAGE and LOB.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.requestmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.models.user.Region
import org.kp.m.memberserviceschat.environment.ChatEnvironment
import org.kp.app.navigation.MemberChatRouting
import org.kp.m.core.usersession.usecase.UserSessionManager

abstract class EstimatedWaitRequestData {
    companion object {
        @JvmStatic
        fun estimatedWaitTimeRequestData(
            sessionManager: UserSessionManager,
            buildConfiguration: BuildConfiguration
        ): Map<String, String> {
            // Only a non-release build whose chat environment isn't "PROD" sends the environment
            // name; a release build, or "PROD", sends an empty value.
            val environment = if (!buildConfiguration.isRunningReleaseVariant && ChatEnvironment.environment != "PROD") {
                ChatEnvironment.environment
            } else {
                ""
            }

            // REGION maps the user's KP region code to its IVR code.
            return mapOf(
                "ENVIRONMENT" to environment,
                "REGION" to Region.lookupByKpRegionCode(sessionManager.user.region).ivrRegionCode,
                "LANGUAGE" to "ENGLISH",
                "LOB" to MemberChatRouting.CHAT_WITH_A_DOCTOR.gvpLob,
            )
        }
    }
}
