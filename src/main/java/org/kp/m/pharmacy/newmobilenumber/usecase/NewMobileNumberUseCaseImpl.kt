/*
 * Links the new mobile number screen to three sources: screen text from ContentValuesUtil,
 * auto-refill rows in the local data source, and the profile phone update owned by the
 * notification settings use case. Each method is a single call that returns the collaborator's
 * result unchanged.
 */
package org.kp.m.pharmacy.newmobilenumber.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel
import org.kp.m.pharmacy.utils.ContentValuesUtil

class NewMobileNumberUseCaseImpl constructor(
    val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    val pharmacyDetailLocalRepository: AutoRefillLocalDataSource): NewMobileNumberUseCase {
    override fun getNewMobileScreenAemContent() =
        ContentValuesUtil.getNewMobileScreenContent()

    /**
     * Wraps the one rxNumber in a one-element list of AutoRefillLocalModel with the flag true. The
     * Single emits whatever List<Long> insertAutoRefill returns.
     */
    override fun updateAutoRefillEnrollmentStatusInLocalDb(rxNumber: String): Single<List<Long>> =
        pharmacyDetailLocalRepository.insertAutoRefill(
            listOf(
                AutoRefillLocalModel(
                    rxNumber,
                    true
                )
            )
        )

    /**
     * Passes the number through without changes, so any formatting or validation must happen
     * before this call.
     */
    override fun updateProfilePhone(phoneNumber: String): Single<DataResult<GetProfileResponse>> =
        notificationSettingsProviderUseCase.updateProfilePhone(phoneNumber)
}
