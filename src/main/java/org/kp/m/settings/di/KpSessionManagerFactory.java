/*
 * Supplies the SessionManager that the settings module returns. One shared factory instance is
 * used because no inputs are needed.
 */
package org.kp.m.settings.di;

import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;

public final class KpSessionManagerFactory implements dagger.internal.Factory {
    @Override
    public SessionManager get() {
        return providesKpSessionManager();
    }

    /**
     * Its instance is created once, when this holder class is first used.
     */
    public abstract static class InstanceHolder {
        public static final KpSessionManagerFactory INSTANCE = new KpSessionManagerFactory();

        public static KpSessionManagerFactory instance() {
            return INSTANCE;
        }
    }

    public static KpSessionManagerFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * A null result raises NullPointerException rather than reaching the injection site.
     */
    public static SessionManager providesKpSessionManager() {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesKpSessionManager());
    }
}
