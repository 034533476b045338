/*
 * Calls the MFA enrollment endpoints and the MFA content endpoint through the request executor,
 * tagging each call and passing the session GUID. Each network result is wrapped in
 * DataResult.Success, and any error in the stream becomes DataResult.Error, so these Singles
 * report failures as values. The content call first builds its URL from mobile config for the
 * national region. If no path is configured, it returns an error without sending a request.
 * Enrollment posts wrap the email, phone and context id into a request model that is serialized
 * with the shared Gson.
 */
package org.kp.m.settings.mfa.repository.remote

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RequestExecutor
import org.kp.m.settings.mfa.repository.remote.requestmodel.MfaAemRequest
import org.kp.m.settings.mfa.repository.remote.requestmodel.MfaEnrollmentDeleteRequest
import org.kp.m.settings.mfa.repository.remote.requestmodel.MfaEnrollmentGetRequest
import org.kp.m.settings.mfa.repository.remote.requestmodel.MfaEnrollmentPostRequest
import org.kp.m.settings.mfa.repository.remote.requestmodel.MfaEnrollmentPostRequestModel
import org.kp.m.settings.mfa.repository.remote.responsemodel.AccountAndSecurityAEMData
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment
import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber

/**
 * Deletes, gets and posts the MFA enrollment and fetches the MFA AEM content.
 */
class MfaEnrollmentRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val mobileConfig: MobileConfig,
    private val gson: Gson
) : MfaRemoteDataSource {

    companion object {
        private const val TAG = "Settings:MfaEnrollmentRepositoryImpl"
    }

    override fun fetchAemContentData(): Single<DataResult<AccountAndSecurityAEMData>> {
        // The elvis branch handles only a null URL; request failures are caught by onErrorReturn
        // inside the let.
        return getContentUrl(getMfaContentType())?.let {
            remoteApiExecutor.execute<AccountAndSecurityAEMData>(
                MfaAemRequest(it, kpSessionManager),
                TAG,
                kpSessionManager.guId
            ).map(AemContentResultMapper).onErrorReturn { DataResult.Error(it) }
        } ?: Single.just(DataResult.Error(IllegalArgumentException("Content Url is null")))
    }

    override fun deleteMfaEnrollment(): Single<DataResult<MfaEnrollment>> {
        return remoteApiExecutor.execute<MfaEnrollment>(
            MfaEnrollmentDeleteRequest(kpSessionManager, buildConfiguration),
            TAG,
            kpSessionManager.guId
        ).map(DeleteResultMapper).onErrorReturn { DataResult.Error(it) }
    }

    override fun getMfaEnrollment(): Single<DataResult<MfaEnrollment>> {
        return remoteApiExecutor.execute<MfaEnrollment>(
            MfaEnrollmentGetRequest(kpSessionManager, buildConfiguration),
            TAG,
            kpSessionManager.guId
        ).map(GetEnrollmentResultMapper).onErrorReturn { DataResult.Error(it) }
    }

    /**
     * phoneNumber and mfaContextId may be null and are passed to the request model as given.
     */
    override fun postMfaEnrollment(
        emailAddress: String,
        phoneNumber: PhoneNumber?,
        mfaContextId: String?
    ): Single<DataResult<MfaEnrollment>> {
        return remoteApiExecutor.execute<MfaEnrollment>(
            MfaEnrollmentPostRequest(
                kpSessionManager, buildConfiguration,
                buildEnrollmentBody(emailAddress, phoneNumber, mfaContextId), gson
            ),
            TAG,
            kpSessionManager.guId
        ).map(PostEnrollmentResultMapper).onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Content type used for the URL lookup in fetchAemContentData.
     */
    fun getMfaContentType() = AEMContentType.MFA

    fun buildEnrollmentBody(
        emailAddress: String,
        phoneNumber: PhoneNumber?,
        mfaContextId: String?
    ) = MfaEnrollmentPostRequestModel(emailAddress, phoneNumber, mfaContextId)

    /**
     * Joins the environment's locale-specific web base URL with the relative path configured for
     * the type, using the region from getRegion. It returns null when mobile config has no path,
     * which fetchAemContentData turns into an IllegalArgumentException result.
     */
    @VisibleForTesting
    fun getContentUrl(aemContentType: AEMContentType) =
        mobileConfig.fetchAEMContentURLForType(aemContentType, getRegion().kpContentRegion)?.let {
            buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale + it
        }

    /**
     * Fixed to national, so content lookups never vary by member region.
     */
    fun getRegion(): Region {
        return Region.NATIONAL
    }
}

/**
 * Each mapper wraps a parsed response in Success; all four behave the same and are kept separate
 * for each call.
 */
private val PostEnrollmentResultMapper: (MfaEnrollment) -> DataResult<MfaEnrollment> = {
    DataResult.Success(it)
}

private val GetEnrollmentResultMapper: (MfaEnrollment) -> DataResult<MfaEnrollment> = {
    DataResult.Success(it)
}

private val AemContentResultMapper: (AccountAndSecurityAEMData) -> DataResult<AccountAndSecurityAEMData> =
    {
        DataResult.Success(it)
    }

private val DeleteResultMapper: (MfaEnrollment) -> DataResult<MfaEnrollment> = {
    DataResult.Success(it)
}
