/*
 * Reads the help section from the locally stored MFA content, giving null when either that content
 * or its help part is null.
 */
package org.kp.m.settings.mfahelp.usecase

import org.kp.m.settings.mfa.repository.local.MfaAemLocalDataSource
import org.kp.m.settings.mfa.repository.remote.responsemodel.Help

class MfaHelpContentUseCase(private val mfaAEMLocalRepo:MfaAemLocalDataSource):MfaHelpUseCase {
    override fun fetchHelpAEMContent(): Help? {
         return mfaAEMLocalRepo.getMFAAEMContent()?.help
    }
}
