package org.kp.m.session.usecase;

import io.reactivex.s;

public interface AlertsUseCase {

    /**
     * No arguments, so implementations fix which alerts are included.
     */
    s p1AndP2AlertsObservable();
}
