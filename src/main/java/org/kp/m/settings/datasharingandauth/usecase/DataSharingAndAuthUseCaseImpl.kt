/*
 * Loads the data-sharing and authorization content from the AEM content repository as a typed
 * MyChartDataSharingAemResponse and returns it as a Single of DataResult.
 */
package org.kp.m.settings.datasharingandauth.usecase

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.settings.datasharingandauth.usecase.responsemodel.MyChartDataSharingAemResponse

class DataSharingAndAuthUseCaseImpl(val aemContentRepository: AemContentRepository) : DataSharingAndAuthUseCase {
    /**
     * The anonymous TypeToken subclass keeps the generic response type at runtime, which erasure
     * would otherwise lose, so the repository can parse the content into
     * MyChartDataSharingAemResponse.
     */
    override fun fetchDataSharingAndAuthAemContent(): Single<DataResult<MyChartDataSharingAemResponse>> =
            aemContentRepository.fetchTypedAemContent<MyChartDataSharingAemResponse>(AEMContentType.DATA_SHARING_AND_AUTHORIZATION, object : TypeToken<MyChartDataSharingAemResponse>() {}.type)
                    .doOnSuccess {
                        when (it) {
                            is DataResult.Success -> DataResult.Success(it.data)
                            else -> DataResult.Error()
                        }
                    }
                    .onErrorReturn {
                        // An upstream failure becomes an emitted DataResult.Error that carries the
                        // throwable, so subscribers receive a value instead of an onError.
                        DataResult.Error(it)
                    }.exhaustive
}
