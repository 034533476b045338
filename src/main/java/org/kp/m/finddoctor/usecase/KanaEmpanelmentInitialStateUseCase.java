package org.kp.m.finddoctor.usecase;

import io.reactivex.z;

import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason;

public interface KanaEmpanelmentInitialStateUseCase {

    /**
     * The initial state values depend on the given termination reason.
     */
    z getInitialStateValues(TerminationReason terminationReason);
}
