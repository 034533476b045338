package org.kp.m.coverageandcosts.repository.local;

import org.kp.m.domain.models.proxy.Proxy;

/**
 * This interface provides abstraction for storing data in the local datastore
 */
public interface CoverageLocalStore {
    /**
     * Takes a Proxy object, not a string. getSelectedProxy returns the one last set here.
     */
    void setSelectedProxy(Proxy lastSelectedProxyString);

    Proxy getSelectedProxy();

    void setUserMigrationStatus(boolean isMigrated);

    boolean getUserMigrationStatus();

    String getLoggedInUserSubscriberMrn();

    void setLoggedInUserSubscriberMrn(String subscriberMrn);
}
