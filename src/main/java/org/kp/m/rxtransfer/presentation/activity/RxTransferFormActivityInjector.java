/*
 * Stores a ViewModelFactory2 in an RxTransferFormActivity's viewModelFactory field by direct
 * assignment, replacing any earlier value.
 */
package org.kp.m.rxtransfer.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class RxTransferFormActivityInjector {
    public static void injectViewModelFactory(RxTransferFormActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
