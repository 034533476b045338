/*
 * Supplies the WebView CookieManager obtained from the settings module, through a single stateless
 * factory instance that create() always returns.
 */
package org.kp.m.settings.di;

import android.webkit.CookieManager;

import dagger.internal.Preconditions;

public final class CookieManagerFactory implements dagger.internal.Factory {
    @Override
    public CookieManager get() {
        return provideCookieManager();
    }

    public abstract static class InstanceHolder {
        public static final CookieManagerFactory INSTANCE = new CookieManagerFactory();

        public static CookieManagerFactory instance() {
            return INSTANCE;
        }
    }

    public static CookieManagerFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * Rejects a null CookieManager from the module with NullPointerException before any consumer
     * sees it.
     */
    public static CookieManager provideCookieManager() {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideCookieManager());
    }
}
