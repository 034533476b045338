package org.kp.m.dashboard.importantalert.usecase;

import io.reactivex.z;

public interface ImportantAlertUseCase {
    /**
     * Both P1 and P2 alerts come through this one call.
     */
    z fetchP1AndP2Alert();
}
