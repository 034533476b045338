/*
 * Static setters that fill a VideoVisitActivity's device log and view model factory fields by
 * direct assignment; the activity sees neither until these are called.
 */
package org.kp.m.appts.epicvideovisit.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class VideoVisitActivityInjector {

    public static void injectKaiserDeviceLog(VideoVisitActivity instance, KaiserDeviceLog deviceLog) {
        instance.kaiserDeviceLog = deviceLog;
    }

    public static void injectViewModelFactory(VideoVisitActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
