package org.kp.m.dashboard.greeting.usecase;

import io.reactivex.z;

public interface GreetingUseCase {

    z getUserName();

    /**
     * Gives the name as a plain String instead of through getUserName's return type.
     */
    String getUserNameString();
}
