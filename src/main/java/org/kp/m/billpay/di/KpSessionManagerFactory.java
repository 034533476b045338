/*
 * Hands out the SessionManager that BillPayModule2 provides, using no input beyond the module
 * given at construction. Each get() asks the module again, so whether one manager is shared is up
 * to the module.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.kp.m.commons.SessionManager;

public final class KpSessionManagerFactory implements Factory<SessionManager> {
    public final BillPayModule2 module;

    public KpSessionManagerFactory(BillPayModule2 billPayModule2) {
        this.module = billPayModule2;
    }

    @Override
    public SessionManager get() {
        return providesKpSessionManager(this.module);
    }

    public static KpSessionManagerFactory create(BillPayModule2 billPayModule2) {
        return new KpSessionManagerFactory(billPayModule2);
    }

    public static SessionManager providesKpSessionManager(BillPayModule2 billPayModule2) {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(billPayModule2.providesKpSessionManager());
    }
}
