/*
 * Keeps the medical bill FAQ response in memory and looks up answers by category. The lookup takes
 * the first category whose name matches exactly. A missing response, a missing category or a
 * missing answer list each give an empty list.
 */
package org.kp.m.billpay.repository.local

import org.kp.m.billpay.repository.remote.responsemodel.MedicalBillsFaqResponseModel
import org.kp.m.billpay.repository.remote.responsemodel.QuestionAndAnswer

object MedicalBillFaqLocalDataSourceImpl : MedicalBillFaqLocalStore {

    private var medicalBillFaq: MedicalBillsFaqResponseModel? = null

    override fun getQuestionAndAnswers(category: String): List<QuestionAndAnswer> {
        val categoryResponse =
            medicalBillFaq?.medicalBillsFAQ?.categories?.firstOrNull { it.categoryName == category }
        return categoryResponse?.questionAndAnswers ?: emptyList()
    }

    override fun setMedicalBillFaqResponse(data: MedicalBillsFaqResponseModel?) {
        medicalBillFaq = data
    }
}
