package org.kp.m.login.memberaccessblocker.usecase;

import io.reactivex.Single;
public interface MemberAccessBlockerUseCase {
    /**
     * Takes no argument, unlike the repository method of the same name.
     */
    Single getAemContentForMemberAccessBlockerScreen();
}
