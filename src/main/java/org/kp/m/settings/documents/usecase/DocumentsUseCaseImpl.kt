/*
 * Loads the documents content from the AEM repository as a typed response and turns any stream
 * error into a DataResult.Error value, so subscribers receive failures as results rather than as
 * onError.
 */
package org.kp.m.settings.documents.usecase

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.settings.documents.usecase.responsemodel.MyChartDocumentsAemResponse

class DocumentsUseCaseImpl(
    private val aemContentRepository: AemContentRepository
) {

    fun fetchDocumentsAemContent(): Single<DataResult<MyChartDocumentsAemResponse>> =
        aemContentRepository.fetchTypedAemContent<MyChartDocumentsAemResponse>(
            AEMContentType.MY_CHART_DOCUMENTS, object : TypeToken<MyChartDocumentsAemResponse>() {

            }.type
        ).doOnSuccess {
            // The mapped result is discarded; the emitted value passes through unchanged
            if (it is DataResult.Success) {
                DataResult.Success(it.data)
            } else {
                DataResult.Error()
            }
        }.onErrorReturn { toFailure(it) }.exhaustive

    companion object {
        /**
         * Keeps the throwable inside the error result so its cause is not lost.
         */
        private fun toFailure(it: Throwable) = DataResult.Error(it)
    }
}
