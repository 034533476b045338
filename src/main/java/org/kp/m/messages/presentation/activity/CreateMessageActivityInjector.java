/*
 * Gives CreateMessageActivity its view-model factory by assigning the supplied factory straight to
 * the activity's field.
 */
package org.kp.m.messages.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;

abstract public class CreateMessageActivityInjector {

    public static void injectViewModelFactory(CreateMessageActivity instance, ViewModelFactory2 factory) {
        instance.viewModelFactory = factory;
    }
}
