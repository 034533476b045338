package org.kp.m.dmc.memberidcard.repository.remote;

import io.reactivex.z;

public interface MemberIdCardRemoteSource {
    /**
     * userId and relId are both Strings, so a swap at the call site compiles silently. Keep them
     * in this order.
     */
    z fetchMembershipCardData(String userId, String relId);
}
