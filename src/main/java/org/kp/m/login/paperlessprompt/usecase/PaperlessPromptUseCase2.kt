/*
 * Supplies the paperless prompt's notification routing by reusing the base login use case.
 * processIntentData passes the optional notifications data to the inherited
 * processNotificationsData and returns whatever destination it yields, which may be null. The four
 * constructor dependencies are only forwarded to the base class.
 */
package org.kp.m.login.paperlessprompt.usecase

import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.core.access.AccessLevelProvider
import org.kp.app.navigation.NavigationDestination
import org.kp.m.session.usecase.BaseLoginUseCaseImpl
import org.kp.m.session.usecase.NotificationsData
import org.kp.mdk.log.KaiserDeviceLog

class PaperlessPromptUseCase2(
    sessionManager: SessionManager,
    commonsConfig: UserFeatureConfig,
    featureAccessManager: AccessLevelProvider,
    logger: KaiserDeviceLog
) : BaseLoginUseCaseImpl(
    sessionManager,
    commonsConfig,
    featureAccessManager,
    logger
), PaperlessPromptUseCase {

    override fun processIntentData(notificationsData: NotificationsData?): NavigationDestination? {
        return processNotificationsData(notificationsData)
    }
}
