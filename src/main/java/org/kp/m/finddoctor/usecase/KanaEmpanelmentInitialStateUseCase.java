/*
 * Turns a termination reason into the initial-state data model, which is delivered as a single
 * RxJava value or an error.
 */
package org.kp.m.finddoctor.usecase;

import io.reactivex.Single;
import org.kp.m.finddoctor.usecase.model.KanaEmpanelemntDataModel;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason;

public interface KanaEmpanelmentInitialStateUseCase {

    Single<KanaEmpanelemntDataModel> getInitialStateValues(TerminationReason terminationReason);
}
