/*
 * Declares the contract for a map from each navigation destination class to the raw provider that
 * supplies it.
 */
package org.kp.m.di;

import java.util.Map;

import javax.inject.Provider;

import org.kp.app.navigation.NavigationDestination;

public interface NavigationMappings {
    Map<Class<? extends NavigationDestination>, Provider> mappings();
}
