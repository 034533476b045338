/*
 * Gives the app session manager from HospitalStayDiModule's companion, throwing
 * NullPointerException on null. Only the static method is used.
 */
package org.kp.m.carecompanion.hospitalstay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.commons.SessionManager;

public abstract class SessionManagerModule implements Factory<SessionManager> {
    public static SessionManager providesKpSessionManager() {
        return checkNotNullFromProvides(HospitalStayDiModule.Companion.providesKpSessionManager());
    }
}
