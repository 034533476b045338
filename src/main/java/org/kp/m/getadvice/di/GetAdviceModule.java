/*
 * Supplies two NavigationLauncher bindings, each returning an existing singleton:
 * GetAdviceNavigator for get-advice navigation, and GetAdviceStubNavigator for the emergency phone
 * dialer binding.
 */
package org.kp.m.getadvice.di;

import org.kp.m.getadvice.GetAdviceNavigator;
import org.kp.m.getadvice.utils.GetAdviceStubNavigator;
import org.kp.m.navigation.di.NavigationLauncher;

public final class GetAdviceModule {

    public static final GetAdviceModule INSTANCE = new GetAdviceModule();

    public final NavigationLauncher providesNavigateToGetAdvice() {
        return GetAdviceNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigateToEmergencyPhoneDialer() {
        return GetAdviceStubNavigator.INSTANCE;
    }
}
