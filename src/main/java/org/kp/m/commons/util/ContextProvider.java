package org.kp.m.commons.util;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own (written from its
 * callers: the surgical procedure time mapper reads bundled strings through
 * getInstance().getApplicationContext()). The application sets it once with init.
 */
public final class ContextProvider {

    private static ContextProvider instance;

    private final Context applicationContext;

    private ContextProvider(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        instance = new ContextProvider(context);
    }

    public static synchronized ContextProvider getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ContextProvider.init was not called");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
