/*
 * Declares the medical-bills help data contract. One call loads the FAQ content as an asynchronous
 * single result, and the other returns the question-and-answer list for one category, chosen by a
 * GUID string.
 */
package org.kp.m.billpay.medicalbillshelp.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.billpay.repository.remote.responsemodel.MedicalBillsFaqResponseModel;
import org.kp.m.billpay.repository.remote.responsemodel.QuestionAndAnswer;
import org.kp.mobile.core.DataResult;

public interface MedicalBillsHelpUseCase {
	Single<DataResult<MedicalBillsFaqResponseModel>> getRemoteMedicalBillsFaqAemContent();

	List<QuestionAndAnswer> getQuestionAndAnswers(String categoryGuid);
}
