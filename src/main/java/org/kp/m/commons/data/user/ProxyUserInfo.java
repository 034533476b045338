package org.kp.m.commons.data.user;

import org.kp.m.domain.models.user.UserProfile2;

/**
 * Contract for retrieving proxy user information.
 */
public interface ProxyUserInfo {
    UserProfile2 getUser();

    boolean hasProxySubjects();

    /**
     * Looks up a full name by member id. This contract does not say what happens for an unknown
     * id.
     */
    String getProxyFullName(String memberId);
}
