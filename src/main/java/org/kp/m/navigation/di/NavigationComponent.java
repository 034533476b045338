/*
 * A Dagger component contract that exposes a Navigator. Its Builder takes the
 * destination-to-provider map before build().
 */
package org.kp.m.navigation.di;

import java.util.Map;

import javax.inject.Provider;

import org.kp.app.navigation.NavigationDestination;

public interface NavigationComponent {
    public Navigator providesNavigator();

    public interface Builder {
        Builder navigationMappings(Map<Class<? extends NavigationDestination>, Provider> navigationMapping);

        NavigationComponent build();
    }
}
