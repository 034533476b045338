package org.kp.m.billpay.medicalbillshelp.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.billpay.repository.remote.responsemodel.QuestionAndAnswer;

/**
 * Supplies the medical bills help content and the question-and-answer list for each category.
 */
public interface MedicalBillsHelpUseCase {
	Single getRemoteMedicalBillsFaqAemContent();

	List<QuestionAndAnswer> getQuestionAndAnswers(String categoryGuid);
}
