/*
 * Two static setters that assign AppFlow and the view-model factory directly to
 * ProxyKanaFormActivity's same-named appFlow and viewModelFactory fields, without null checks.
 */
package org.kp.m.finddoctor.presentation.activity;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class ProxyKanaFormActivityMembersInjector {
    public static void injectAppFlow(ProxyKanaFormActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectMViewModelFactory(ProxyKanaFormActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
