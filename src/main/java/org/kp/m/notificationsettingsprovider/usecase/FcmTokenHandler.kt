/*
 * Handles a received FCM token: it stores the token as the push registration id through the use
 * case's settings manager, logs the receipt, then completes the waiting Single with the token.
 */
package org.kp.m.notificationsettingsprovider.usecase

import io.reactivex.SingleEmitter
import org.kp.mobile.core.DataResult

internal class FcmTokenHandler(
    private val useCaseImpl: NotificationSettingsProviderUseCaseImpl,
    private val emitter: SingleEmitter<DataResult<String>>
) : (String) -> Unit {
    override fun invoke(token: String) {
        useCaseImpl.settingsManager.setPushRegistrationId(token)
        useCaseImpl.logger.d("NotificationSettingsProvider:NotificationSettingsProviderUseCaseImpl", "FCM token Id received")
        // The emitter completes only after the id is stored, so subscribers react to a token that
        // has already been saved.
        emitter.onSuccess(DataResult.Success(token))
    }
}
