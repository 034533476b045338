/*
 * Supplies medical bill FAQ data in two ways: question-and-answer lists are read synchronously
 * from the local store by category, while the remote call fetches typed AEM content and writes a
 * successful response into that same store for later category reads. Each remote attempt records a
 * started step and then a success or failed step through AppFlow. Failures are turned into a
 * DataResult.Error value, so the Single never ends in an error signal.
 */
package org.kp.m.billpay.medicalbillshelp.usecase

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.repository.local.MedicalBillFaqLocalStore
import org.kp.m.billpay.repository.remote.responsemodel.MedicalBillsFaqResponseModel
import org.kp.m.billpay.repository.remote.responsemodel.QuestionAndAnswer
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.mdk.log.KaiserDeviceLog

class MedicalBillsFaqUseCaseImpl(
    private val aemContentRepository: AemContentRepository,
    private val medicalBillFaqLocalRepository: MedicalBillFaqLocalStore,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : MedicalBillsHelpUseCase {

    override fun getQuestionAndAnswers(category: String): List<QuestionAndAnswer> =
        medicalBillFaqLocalRepository.getQuestionAndAnswers(category)

    companion object {
        private const val TAG = "BillPay:MedicalBillsFaqUseCaseImpl"
    }

    override fun getRemoteMedicalBillsFaqAemContent(): Single<DataResult<MedicalBillsFaqResponseModel>> {
        appFlow.recordFlow("Benefits", "Benefits", "Api: Medical Bills FAQ -> Started")
        // The anonymous TypeToken subclass keeps the full type at runtime so Gson knows what to
        // deserialize the content into.
        return aemContentRepository.fetchTypedAemContent<MedicalBillsFaqResponseModel>(
            AEMContentType.MEDICAL_BILLS_FAQ,
            object : TypeToken<MedicalBillsFaqResponseModel>() {}.type
        )
            .doOnSuccess {
                appFlow.recordFlow("Benefits", "Benefits", "Api: Medical Bills FAQ -> Success")
                // A successful emission can still carry a non-Success DataResult; only Success
                // data is cached, though the Success flow step is recorded either way.
                if (it is DataResult.Success) medicalBillFaqLocalRepository.setMedicalBillFaqResponse(it.data)
            }
            .onErrorReturn { handleFailure(it) }
    }

    /**
     * Reached only from onErrorReturn, so subscribers must check the DataResult type instead of
     * handling onError.
     */
    private fun handleFailure(throwable: Throwable): DataResult<MedicalBillsFaqResponseModel> {
        appFlow.recordFlow("Benefits", "Benefits", "Api: Medical Bills FAQ -> Failed")
        kaiserDeviceLog.e(TAG, "getMedicalBillsFaqAemContent(): Error processing MedicalBillsFaq AEM data: $throwable")
        return DataResult.Error(throwable)
    }
}
