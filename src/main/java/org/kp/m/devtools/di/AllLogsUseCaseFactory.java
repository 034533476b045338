/*
 * Supplies an ApiAndDeviceLogsProvider by calling DevToolsModule2's shared instance with no
 * inputs. create() hands out the one factory held in SingletonHolder.
 */
package org.kp.m.devtools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.devtools.logs.ApiAndDeviceLogsProvider;

public final class AllLogsUseCaseFactory implements Factory<ApiAndDeviceLogsProvider> {
    @Override // javax.inject.Provider
    public ApiAndDeviceLogsProvider get() {
        // Each call goes back to the module, so whether callers share one provider object depends
        // on the module and not on this factory.
        return providesAllLogsUseCase();
    }

    public static AllLogsUseCaseFactory create() {
        return SingletonHolder.getInstance();
    }

    public static ApiAndDeviceLogsProvider providesAllLogsUseCase() {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.providesAllLogsUseCase());
    }

    public abstract static class SingletonHolder {
        public static final AllLogsUseCaseFactory instance = new AllLogsUseCaseFactory();

        public static AllLogsUseCaseFactory getInstance() {
            return instance;
        }
    }
}
