/*
 * Wires the dependency graph that supplies the session, proxy, notification and feature services.
 * factory() returns a Factory, and its create() builds the component, whose constructor runs
 * initialize() once. initialize() wraps the logger source in a DoubleCheck provider, so every
 * accessor shares one lazily created device log. Each accessor calls the matching module's static
 * method and first asks other accessors for its inputs. Nothing here caches the managers
 * themselves, so repeated calls go back to the modules each time.
 */
package org.kp.m.core.di.kpmychart;

import org.kp.m.core.di.LoggerFactory;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.notification.NotificationProcessor;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.m.epicmychart.session.SessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DaggerMyChartComponent {
    /**
     * The base argument is ignored by the overloaded constructor, so null is passed.
     */
    public static MyChartComponent.MyChartComponentFactory factory() {
        return new Factory(null);
    }

    public static final class Factory implements MyChartComponent.MyChartComponentFactory {
        public Factory(MyChartComponentBase base) {
            this();
        }

        public Factory() {}

        @Override
        public MyChartComponent create() {
            // Builds a fresh component on every create(), each with its own memoized device log.
            return new MyChartComponentImpl(null);
        }
    }

    public static final class MyChartComponentImpl implements MyChartComponent {
        public final MyChartComponentImpl myChartComponentImpl = this;

        /**
         * Raw provider, so every use casts get() to the device log type; it is assigned once, in
         * initialize().
         */
        public javax.inject.Provider deviceLogProvider;

        public MyChartComponentImpl(MyChartComponentHolder holder) {
            this();
        }

        public MyChartComponentImpl() {

            initialize();
        }

        @SuppressWarnings("unchecked")
        public final void initialize() {
            // DoubleCheck creates the log on the first get() and returns that same object
            // afterwards.
            this.deviceLogProvider =
                    dagger.internal.DoubleCheck.provider(LoggerFactory.create());
        }

        @Override
        public FeatureLoader provideMyChartFeatureManager() {
            return MyChartFeatureModule.providesMyChartFeatureManager(
                    provideMyChartSessionManager(), (KaiserDeviceLog) deviceLogProvider.get());
        }

        @Override
        public NotificationProcessor provideMyChartNotificationManager() {
            // The session and proxy managers come from separate accessor calls here, not from
            // objects handed out earlier.
            return MyChartNotificationModule
                    .providesMyChartNotificationManager(
                            provideMyChartSessionManager(),
                            provideMyChartProxyManager(),
                            (KaiserDeviceLog) deviceLogProvider.get());
        }

        @Override
        public ProxyManager provideMyChartProxyManager() {
            return MyChartProxyModule.providesMyChartProxyManager(
                    (KaiserDeviceLog) deviceLogProvider.get());
        }

        @Override
        public SessionManager provideMyChartSessionManager() {
            return MyChartSessionModule
                    .providesMyChartSessionManager((KaiserDeviceLog) deviceLogProvider.get());
        }
    }
}
