/*
 * Offers only a static method, which builds a MyChartLinkLocalSource from the Application, the
 * device log and Gson through AppModule.Companion and rejects a null result. The class is abstract
 * and has no get().
 */
package org.kp.m.di;

import android.app.Application;

import com.google.gson.Gson;

import org.kp.m.fcm.mychartuniversallink.repository.local.MyChartLinkLocalSource;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MyChartMapLinkProviderFactory implements dagger.internal.Factory {
    public static MyChartLinkLocalSource providesMyChartMapLinkProvider(Application application, KaiserDeviceLog kaiserDeviceLog, Gson gson) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.providesMyChartMapLinkProvider(application, kaiserDeviceLog, gson));
    }
}
