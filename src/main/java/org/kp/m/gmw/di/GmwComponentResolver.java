/*
 * Returns the GmwComponent held by an activity, failing fast with IllegalStateException when the
 * activity does not implement GmwComponentProvider.
 */
package org.kp.m.gmw.di;

import androidx.fragment.app.FragmentActivity;

public abstract class GmwComponentResolver {
    public static final GmwComponent provideGMWComponent(FragmentActivity fragmentActivity) {
        if (fragmentActivity instanceof GmwComponentProvider) {
            return ((GmwComponentProvider) fragmentActivity).getGmwComponent();
        }
        throw new IllegalStateException("The fragmentActivity you have passed does not implement GMWComponentProvider");
    }

}
