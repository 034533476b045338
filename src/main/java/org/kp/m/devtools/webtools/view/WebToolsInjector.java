/*
 * Fills a web tools activity's build configuration, view-model factory and navigator through three
 * independent static setters that assign the activity's fields directly.
 */
package org.kp.m.devtools.webtools.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class WebToolsInjector {
    /**
     * Only the reference is assigned, so the activity holds the very object passed in.
     */
    public static void injectBuildConfiguration(WebToolsActivity instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }

    public static void injectViewModelFactory(WebToolsActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(WebToolsActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
