/*
 * Fetches the medical record configuration from AEM content as a typed MedicalRecordConfig and
 * wraps it in a DataResult. A failed fetch is logged and returned as DataResult.Error, so the
 * returned Single emits a value instead of an error.
 */
package org.kp.m.mmr.recordlist.repository.remote

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MedicalRecordConfig
import org.kp.mdk.log.KaiserDeviceLog

internal class MedicalRecordRemoteRepositoryImpl(
    private val aemContentRepository: AemContentRepository,
    private val kaiserDeviceLog: KaiserDeviceLog
) : RecordListRemoteConfigService {

    companion object {
        private const val TAG = "MMR:MedicalRecordsRemoteRepositoryImpl"
    }

    override fun getMedicalRecordConfig(): Single<DataResult<MedicalRecordConfig>> {
        return aemContentRepository
            .fetchTypedAemContent<MedicalRecordConfig>(
                AEMContentType.MEDICAL_RECORD,
                object : TypeToken<MedicalRecordConfig?>() {}.type
            )
            .onErrorReturn {
                kaiserDeviceLog.e(TAG, "Error while fetching medical record config")
                DataResult.Error(it)
            }
    }
}
