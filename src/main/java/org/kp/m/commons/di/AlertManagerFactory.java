/*
 * Exposes CommonsModule.provideAlertManager through a static call that throws NullPointerException
 * instead of returning a null AlertManager.
 */
package org.kp.m.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.model.alerts.AlertManager;

public abstract class AlertManagerFactory implements Factory<AlertManager> {
    public static AlertManager provideAlertManager(CommonsModule commonsModule) {
        return Preconditions.checkNotNullFromProvides(commonsModule.provideAlertManager());
    }
}
