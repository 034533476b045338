package org.kp.m.session.usecase;

import io.reactivex.Observable;
public interface AlertsUseCase {

    /**
     * No arguments, so implementations fix which alerts are included.
     */
    Observable p1AndP2AlertsObservable();
}
