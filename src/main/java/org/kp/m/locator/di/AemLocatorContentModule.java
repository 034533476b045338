/*
 * Exposes a static call that asks LocatorDiModule for a PharmacyLocatorContentProvider and rejects
 * a null result.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.locator.PharmacyLocatorContentProvider;

public abstract class AemLocatorContentModule implements Factory<PharmacyLocatorContentProvider>
{
    /**
     * Throws NullPointerException if the module returns null.
     */
    public static PharmacyLocatorContentProvider provideAemLocatorContentFactory(LocatorDiModule component)
    {
        return Preconditions.checkNotNullFromProvides(component.provideAemLocatorContentFactory());
    }
}
