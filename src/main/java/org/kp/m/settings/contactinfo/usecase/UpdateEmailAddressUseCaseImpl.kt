/*
 * Forwards an email-address update request unchanged to the remote update service and returns its
 * single result. No mapping happens here, so callers receive exactly the success or error wrapper
 * that the remote service emits.
 */
package org.kp.m.settings.contactinfo.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.UpdateEmailResponse
import org.kp.m.settings.contactinfo.repository.remote.UpdateEmailRemoteService
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddress

/**
 * Use case that updates the user's email address through the remote repository.
 */
internal class UpdateEmailAddressUseCaseImpl(
    private val remoteContactInfoRepository: UpdateEmailRemoteService
) : UpdateInformationUseCase {

    override fun updateInformation(updateEmailAddress: UpdateEmailAddress): Single<DataResult<UpdateEmailResponse>> {
        return remoteContactInfoRepository.updateUserEmailAddress(updateEmailAddress)
    }
}
