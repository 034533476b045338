package org.kp.m.billpay.repository.local;

import java.util.List;

import org.kp.m.billpay.repository.remote.responsemodel.MedicalBillsFaqResponseModel;
import org.kp.m.billpay.repository.remote.responsemodel.QuestionAndAnswer;

/**
 * Local store for the medical bill FAQ response.
 */
public interface MedicalBillFaqLocalStore {

    /**
     * Returns question answer list
     * @param personaName to get correct question answer list
     */
    List<QuestionAndAnswer> getQuestionAndAnswers(String personaName);

    /**
     * Persists client response model
     * @param medicalBillsFaq to be persisted
     */
    void setMedicalBillFaqResponse(MedicalBillsFaqResponseModel medicalBillsFaq);


}
