/*
 * Declares what the environment graph exposes, the EnvironmentInteractor and the
 * SchedulerProvider. It also defines a builder contract that takes the Application before build
 * creates the component.
 */
package org.kp.mdk.kpmario.library.core.di;

import android.app.Application;

import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor;
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider;

public interface EnvironmentComponent {
    EnvironmentInteractor provideEnvironmentInteractor();
    SchedulerProvider provideSchedulersProvider();

    interface EnvironmentComponentBuilder {
        EnvironmentComponentBuilder application(Application application);

        EnvironmentComponent build();
    }
}
