/*
 * Supplies the MyChart library manager from the app module through a stateless factory. create()
 * returns the shared holder instance, and each get() repeats the module call with a null check.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager;

public final class MyChartInitializationCheckFactory implements Factory<MyChartLibraryManager> {
    @Override
    public MyChartLibraryManager get() {
        return provideMyChartLibraryInitializationCheck();
    }

    public static MyChartInitializationCheckFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Takes no inputs, so the factory needs no providers. A null from the module throws a
     * NullPointerException.
     */
    public static MyChartLibraryManager provideMyChartLibraryInitializationCheck() {
        return (MyChartLibraryManager) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideMyChartLibraryInitializationCheck());
    }

    public abstract static class InstanceHolder {
        public static final MyChartInitializationCheckFactory INSTANCE = new MyChartInitializationCheckFactory();

        public static MyChartInitializationCheckFactory getInstance() {
            return INSTANCE;
        }
    }
}
