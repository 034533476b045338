package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.kp.m.commons.SessionManager;

/**
 * Needs only the module; every get() asks it again, so whether one SessionManager is reused is
 * decided there.
 */
public final class KpSessionManagerFactory implements Factory<SessionManager> {
    public final BillPayDiModule module;

    public KpSessionManagerFactory(BillPayDiModule billPayDiModule) {
        this.module = billPayDiModule;
    }

    @Override
    public SessionManager get() {
        return providesKpSessionManager(this.module);
    }

    public static KpSessionManagerFactory create(BillPayDiModule billPayDiModule) {
        return new KpSessionManagerFactory(billPayDiModule);
    }

    /**
     * Fails with NullPointerException when the module returns null.
     */
    public static SessionManager providesKpSessionManager(BillPayDiModule billPayDiModule) {
        return Preconditions.checkNotNullFromProvides(billPayDiModule.providesKpSessionManager());
    }
}
