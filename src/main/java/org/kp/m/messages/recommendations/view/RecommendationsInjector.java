/*
 * Assigns a Navigator and a ViewModelFactory2 to fields of a RecommendationsActivity, one static
 * setter per dependency. Each setter simply overwrites the field.
 */
package org.kp.m.messages.recommendations.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class RecommendationsInjector {

    public static void injectNavigator(RecommendationsActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void injectViewModelFactory(RecommendationsActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
