/*
 * Resolves the application component from a FragmentActivity, which must itself implement
 * AppComponentProvider.
 */
package org.kp.m.di;

import androidx.fragment.app.FragmentActivity;

@SuppressWarnings("PMD.AbstractClassWithoutAbstractMethod")
public abstract class AppComponentAccessor {

    public static final AppComponent provideAppComponent(FragmentActivity fragmentActivity) {
        // Any other activity fails fast with IllegalStateException instead of returning null.
        if (!(fragmentActivity instanceof AppComponentProvider)) {
            throw new IllegalStateException("The fragmentActivity you have passed does not implement AppComponentProvider");
        }

        return ((AppComponentProvider) fragmentActivity).getAppComponent();
    }
}
