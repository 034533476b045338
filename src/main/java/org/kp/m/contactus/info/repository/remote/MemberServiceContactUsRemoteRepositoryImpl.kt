/*
 * Turns one GET of the member services contact-us content into a Single that does not fail. The
 * request goes out with the session's empty token and guId. A parsed body becomes
 * DataResult.Success, and any error is logged and becomes DataResult.Error.
 */
package org.kp.m.contactus.info.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.contactus.info.repository.remote.requestmodel.MemberServiceContactUsAemRequest
import org.kp.m.contactus.info.repository.remote.responsemodel.MemberServiceDataModel
import org.kp.m.network.RequestExecutor
import org.kp.mobile.core.DataResult
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Fetches the member services contact-us content from the given URL. Failures are logged and
 * emitted as DataResult.Error.
 */
class MemberServiceContactUsRemoteRepositoryImpl private constructor(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val gson: Gson,
    private val kaiserDeviceLog: KaiserDeviceLog
) : ContactUsRemoteSource {

    companion object {
        /**
         * The constructor is private, so this is the way to build one, and callers get back the
         * ContactUsRemoteSource type rather than this class.
         */
        fun create(
            kpSessionManager: SessionManager,
            remoteApiExecutor: RequestExecutor,
            gson: Gson,
            kaiserDeviceLog: KaiserDeviceLog
        ): ContactUsRemoteSource =
            MemberServiceContactUsRemoteRepositoryImpl(kpSessionManager, remoteApiExecutor, gson, kaiserDeviceLog)
    }

    override fun getAemContentForMemberServiceContactUs(url: String): Single<DataResult<MemberServiceDataModel>> {
        // The tag names this class for the executor, and a session without a guId sends an empty
        // string instead of null.
        return remoteApiExecutor.execute<MemberServiceDataModel>(
            MemberServiceContactUsAemRequest(url, kpSessionManager.emptyToken),
            "MemberServiceContactUsRemoteRepositoryImpl",
            kpSessionManager.guId ?: ""
        )
            .map<DataResult<MemberServiceDataModel>> { DataResult.Success(it) }
            .onErrorReturn {
                // Only a fixed message is logged, not the throwable, so the cause reaches callers
                // solely through the Error below.
                kaiserDeviceLog.e(
                    "ContactUs:MemberServiceContactUsRemoteRepositoryImpl",
                    "Request error while fetching member services contact us content"
                )
                // Returning the error as a value keeps the Single from erroring, so subscribers
                // see failure in their success path.
                DataResult.Error(it)
            }
    }
}
