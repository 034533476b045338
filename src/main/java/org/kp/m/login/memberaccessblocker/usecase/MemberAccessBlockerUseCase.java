package org.kp.m.login.memberaccessblocker.usecase;

import io.reactivex.z;

public interface MemberAccessBlockerUseCase {
    /**
     * Takes no argument, unlike the repository method of the same name.
     */
    z getAemContentForMemberAccessBlockerScreen();
}
