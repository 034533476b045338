package org.kp.m.di;

/**
 * Gives access to the application's {@link AppComponent}.
 */
public interface AppComponentProvider {

    /**
     * Gives access to the inject methods declared on AppComponent.
     */
    AppComponent getAppComponent();

}
