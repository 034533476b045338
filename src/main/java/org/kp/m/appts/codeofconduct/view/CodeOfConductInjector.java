/*
 * Gives a CodeOfConductWebViewActivity its ViewModelFactory2 by writing the activity's
 * viewModelFactory field directly.
 */
package org.kp.m.appts.codeofconduct.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class CodeOfConductInjector {

    public static void injectViewModelFactory(CodeOfConductWebViewActivity codeOfConductWebViewActivity,
                                              ViewModelFactory2 viewModelFactory2){
        codeOfConductWebViewActivity.viewModelFactory = viewModelFactory2;
    }
}
