/*
 * Obtains an AppSettingsStore from DevToolsModule2's shared instance, given a Context and the
 * device log, and rejects null. Being abstract with only a static method, it is used through that
 * method.
 */
package org.kp.m.devtools.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.AppSettingsStore;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SettingsManagerProvider implements Factory<AppSettingsStore> {
    public static AppSettingsStore providesSettingsManager(Context context, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.providesSettingsManager(context, kaiserDeviceLog));
    }
}
