/*
 * Sends a phone-number update to the remote service and, on success, chains a profile fetch so the
 * returned result comes from that fetch. It also picks where to navigate after the update.
 * Navigation decisions are delegated to the session use case: it first checks whether a paperless
 * prompt applies, then falls back to processing the notification data.
 */
package org.kp.m.settings.contactinfo.usecase

import androidx.annotation.VisibleForTesting
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.ExhaustiveHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.session.usecase.NotificationsData
import org.kp.m.session.usecase.SessionUseCase
import org.kp.m.settings.contactinfo.repository.remote.UpdatePhoneRemoteService
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneNumberInformation

/**
 * Use case that updates the user's phone number and decides where to navigate afterwards.
 */
internal class UpdatePhoneNumberUseCaseImpl(
    private val remoteUpdatePhoneNumberRepository: UpdatePhoneRemoteService,
    private val loginUseCase: SessionUseCase,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase
) : ContactInfoUseCase {

    override fun determineNavigateToKey(
        launchFeedbackSurvery: String?,
        notificationsData: NotificationsData?
    ): NavigationDestination? {
        // Branches are tried in order, so the paperless prompt wins over notification handling
        // when both apply.
        val navigationDestination = when {
            shouldDisplayPaperlessPrompt(launchFeedbackSurvery) -> {
                // If the prompt check passes but the survey value is null, run is skipped and the
                // destination is null.
                launchFeedbackSurvery?.run {
                    NavigationDestination.PaperlessRoute.LaunchPaperlessPrompt(
                        launchFeedbackSurvery,
                        notificationsData
                    )
                }
            }
            // A null survey value fails equals(""), so a null survey value with null notifications
            // data falls through to the else branch and returns null.
            launchFeedbackSurvery.equals("") || notificationsData != null -> {
                processNotificationData(notificationsData)
            }
            else -> null
        }
        return ExhaustiveHelper.getExhaustive(navigationDestination)
    }

    @VisibleForTesting
    fun processNotificationData(notificationsData: NotificationsData?): NavigationDestination {
        return loginUseCase.processNotificationsData(notificationsData)
    }

    @VisibleForTesting
    fun shouldDisplayPaperlessPrompt(launchFeedbackSurvery: String?): Boolean {
        return loginUseCase.shouldDisplayPaperlessPrompt(launchFeedbackSurvery)
    }

    override fun updatePhoneNumberInformation(phoneRequest: PhoneNumberInformation): Single<DataResult<*>> {
        return remoteUpdatePhoneNumberRepository.updateUserPhoneNumber(phoneRequest)
            .flatMap<DataResult<*>> { result ->
                when (result) {
                    is DataResult.Success -> {
                        // The result of the profile fetch, not the update response, becomes the
                        // emitted value.
                        notificationSettingsProviderUseCase.fetchProfile(true)
                    }
                    is DataResult.Error -> {
                        Single.just(DataResult.Error(result.exception))
                    }
                    else -> {
                        // Any DataResult subtype other than Success or Error is reported as a
                        // generic failure.
                        Single.just(DataResult.Error(Throwable("Update phone number API Call failed")))
                    }
                }
            }
    }
}
