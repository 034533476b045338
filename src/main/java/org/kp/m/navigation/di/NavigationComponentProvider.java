/*
 * Lets an implementer hand a NavigationComponent to callers that need navigation.
 */
package org.kp.m.navigation.di;

public interface NavigationComponentProvider {
    public NavigationComponent getNavigationComponent();
}
