/*
 * Fetches mobile urgent alerts for a region through the AEM content delegate and exposes that
 * callback-based fetch as a Single of DataResult. The callback turns each failure path into a
 * RemoteApiException and passes raw content on success. The map step then requires a ContentResult
 * that UrgentAlertConverter can turn into UrgentAlerts. Every error, whether from the callback or
 * the mapping, ends as DataResult.Error rather than a failed Single.
 */
package org.kp.m.session.repository.remote

import io.reactivex.Single
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.content.ContentResult
import org.kp.m.commons.model.urgentalert.UrgentAlertConverter
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.data.model.UrgentAlerts
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.user.Region
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.NoContentCallback
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

class UrgentAlertRemoteRepository private constructor(
    private val aemContentDelegate: AEMContentDelegate,
    private val logger: KaiserDeviceLog
) : UrgentAlertRemoteSource {

    /**
     * create is the only way to build an instance, because the constructor is private, and it
     * returns the interface type.
     */
    companion object {
        private const val MOBILE_ALERT_LOG_TAG = "Session:P1AlertRepositoryImpl"
        fun create(
            aemContentDelegate: AEMContentDelegate,
            logger: KaiserDeviceLog
        ): UrgentAlertRemoteSource {
            return UrgentAlertRemoteRepository(aemContentDelegate, logger)
        }
    }

    override fun fetchUrgentAlert(region: Region): Single<DataResult<UrgentAlerts>> {
        // The Single is typed Any because the delegate hands back untyped content. The delegate
        // request starts once per subscription, inside this block.
        return Single.create<Any> { emitter ->
            val callback = object : NoContentCallback {
                override fun onNoContentFound() {
                    logger.e(MOBILE_ALERT_LOG_TAG, "onNoContentFound")
                    // tryOnError drops a signal that arrives after the Single has already finished
                    // or been disposed, instead of passing it to the global RxJava error handler.
                    emitter.tryOnError(RemoteApiException(RemoteApiError.NO_CONTENT))
                }

                override fun onKpErrorResponse(error: KpError?) {
                    logger.e(MOBILE_ALERT_LOG_TAG, "onKpErrorResponse: $error")
                    // Both KpError and HTTP failures become SYSTEM_ERROR, and only missing content
                    // is reported as NO_CONTENT.
                    emitter.tryOnError(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
                }

                override fun onRequestFailed(error: HttpError?) {
                    logger.e(MOBILE_ALERT_LOG_TAG, "onRequestFailed: $error")
                    emitter.tryOnError(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
                }

                override fun onRequestSucceeded(content: Any?) {
                    logger.d(MOBILE_ALERT_LOG_TAG, "onRequestSucceeded: $content", false)
                    // Null content is treated as NO_CONTENT, the same as onNoContentFound.
                    if (content == null) {
                        emitter.tryOnError(RemoteApiException(RemoteApiError.NO_CONTENT))
                        return
                    }

                    emitter.onSuccess(content)
                }
            }
            // The request asks for the MOBILE_URGENT_ALERTS content type for the region given by
            // the caller.
            aemContentDelegate.fetchAemContent(
                callback,
                AEMContentType.MOBILE_URGENT_ALERTS,
                region,
                false,
                true
            )
        }.map<DataResult<UrgentAlerts>> { response ->
            (response as? ContentResult)?.let {
                // A new converter is built for each emission using the repository's logger. A null
                // result from it also becomes SYSTEM_ERROR.
                val alerts = UrgentAlertConverter(logger).convertToP1Alert(it)
                alerts?.let { urgentAlert ->
                    DataResult.Success(urgentAlert)
                } ?: run {
                    DataResult.Error(
                        RemoteApiException(RemoteApiError.SYSTEM_ERROR)
                    )
                }
            } ?: run {
                DataResult.Error(
                    RemoteApiException(RemoteApiError.SYSTEM_ERROR)
                )
            }
        }.onErrorReturn { exception -> urgentAlertErrorResult(exception) }
    }

    private fun urgentAlertErrorResult(exception: Throwable): DataResult<UrgentAlerts> = DataResult.Error(exception)
}
