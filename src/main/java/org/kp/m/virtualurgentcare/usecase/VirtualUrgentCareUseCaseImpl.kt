/*
 * Loads get-care content and reduces it to the alert section shown in a dialog. The content comes
 * from the local repository when it reports it available, and otherwise from typed AEM content,
 * where successful fetches are stored locally. fetchAlertDialogData records a start event, calls
 * getCareItems, and maps the result through mapToAlertData. That mapping records success or error
 * and yields Success only when the response was Success and carries non-null alerts.
 */
package org.kp.m.virtualurgentcare.usecase

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.dashboard.getcare.repository.local.GetCareLocalRepository
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareAlerts
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareResponse

class VirtualUrgentCareUseCaseImpl(
    private val aemContentRepository: AemContentRepository,
    private val getCareLocalRepository: GetCareLocalRepository,
    private val appFlow: AppFlow,
    private val featureAccessManager: AccessLevelProvider
) : VirtualUrgentCareAlertUseCase {

    @Suppress("UNCHECKED_CAST")
    private fun getCareItems(): Single<DataResult<GetCareResponse>> = if (getCareLocalRepository.isGetCareAvailable()) {
        getCareLocalRepository.getCareItems() as Single<DataResult<GetCareResponse>>
    } else {
        val type = object : TypeToken<GetCareResponse>() {}.type
        aemContentRepository.fetchTypedAemContent<GetCareResponse>(
            AEMContentType.GET_CARE,
            type
        )
            // Fall back to an empty response when the content fetch fails
            .onErrorReturn {
                // The result is Partial, not Success, so this placeholder is never cached below
                // and mapToAlertData turns it into Error.
                DataResult.Partial(
                    GetCareResponse(
                        "", emptyList()
                    )
                )
            }
            .doOnSuccess {
                // Only Success data is written to the local repository; the Partial fallback is
                // skipped.
                if (it is DataResult.Success) {
                    getCareLocalRepository.setGetCareItems(it.data)
                }
            }
    }

    override fun fetchAlertDialogData(): Single<DataResult<GetCareAlerts>> {
        appFlow.recordFlow(
            "virtualurgentcare",
            "virtualurgentcare",
            "GetCareRepository:getAllGetCareItems API:Started"
        )
        return getCareItems().map { mapToAlertData(it) }
    }

    private fun mapToAlertData(result: DataResult<GetCareResponse>): DataResult<GetCareAlerts> {
        return if (result is DataResult.Success) {
            appFlow.recordFlow(
                "virtualurgentcare",
                "virtualurgentcare",
                "GetCareRepository:getAllGetCareItems API:Success"
            )
            val alertData = result.data.getCareAlerts
            // A Success whose response has null getCareAlerts still becomes Error, even though the
            // success event was already recorded.
            if (alertData != null) {
                DataResult.Success(alertData)
            } else {
                DataResult.Error()
            }
        } else {
            // Any result other than Success, including the Partial fallback for a failed fetch,
            // ends up here.
            appFlow.recordFlow(
                "virtualurgentcare",
                "virtualurgentcare",
                "GetCareRepository:getAllGetCareItems API:ERROR"
            )
            DataResult.Error()
        }
    }
}
