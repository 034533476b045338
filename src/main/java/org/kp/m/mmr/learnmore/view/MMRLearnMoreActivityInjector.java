/*
 * Assigns the view model factory to an MMRLearnMoreActivity by writing its field directly.
 */
package org.kp.m.mmr.learnmore.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class MMRLearnMoreActivityInjector {
    public static void injectViewModelFactory(MMRLearnMoreActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
