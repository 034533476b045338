/*
 * Fetches What's New content from the AEM content repository as APP_UPDATE content. Any error in
 * that stream is logged and turned into a DataResult.Error, so subscribers get a value instead of
 * an onError signal.
 */
package org.kp.m.whatsnew.repository.remote

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.m.whatsnew.repository.remote.model.WhatsNew
import org.kp.mdk.log.KaiserDeviceLog

class WhatsNewRemoteRepositoryImpl(
    private val aemContentRepository: AemContentRepository,
    private val kaiserDeviceLog: KaiserDeviceLog
) : WhatsNewRemoteDataSource {

    /**
     * The anonymous TypeToken subclass keeps the WhatsNew type available at runtime, so the
     * fetched content can be parsed into it.
     */
    override fun getWhatsNewUpdates(): Single<DataResult<WhatsNew>> =
        aemContentRepository.fetchTypedAemContent<WhatsNew>(
            AEMContentType.APP_UPDATE,
            object : TypeToken<WhatsNew>() {}.type
        ).onErrorReturn { handleFetchError(it) }

    companion object {
        private const val LOG_TAG = "WhatsNew:WhatsNewRemoteRepositoryImpl"
    }

    /**
     * Logs a fixed message without the throwable, then wraps the throwable unchanged in
     * DataResult.Error.
     */
    private fun handleFetchError(throwable: Throwable): DataResult<WhatsNew> {
        kaiserDeviceLog.e(LOG_TAG, "Error while fetching terms and conditions")
        return DataResult.Error(throwable)
    }
}
