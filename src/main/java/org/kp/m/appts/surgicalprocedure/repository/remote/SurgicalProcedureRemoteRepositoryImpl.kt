/*
 * Fetches the surgical procedure content from the AEM content repository, parsed as
 * SurgicalProcedureResponse. Any error in that stream is logged and turned into a
 * DataResult.Error, so subscribers receive a result value instead of an error signal.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.mdk.log.KaiserDeviceLog

class SurgicalProcedureRemoteRepositoryImpl(
    private val aemContentRepository: AemContentRepository,
    private val kaiserDeviceLog: KaiserDeviceLog
) : SurgicalProcedureRemoteApi {

    companion object {
        const val TAG = "Appointments:SurgicalProcedureRepositoryImpl"
    }

    override fun fetchAEMSurgicalProcedure(): Single<DataResult<SurgicalProcedureResponse>> {
        val aemContentType = AEMContentType.APPT_SURGERY
        // The anonymous TypeToken subclass keeps the full generic type at runtime despite erasure,
        // so the parser knows the target class.
        val data = object : TypeToken<SurgicalProcedureResponse>() {

        }.type
        // onErrorReturn turns an upstream error into a normal emission, so this Single does not
        // end with an error from that source.
        return aemContentRepository.fetchTypedAemContent<SurgicalProcedureResponse>(aemContentType, data)
            .onErrorReturn { processError(it) }
    }

    /**
     * Only a fixed message is logged, while the throwable itself travels to callers inside the
     * Error result.
     */
    private fun processError(error: Throwable): DataResult<SurgicalProcedureResponse> {
        kaiserDeviceLog.e(TAG, "Error processing Surgical Procedure dashboard AEM data")
        return DataResult.Error(error)
    }
}
