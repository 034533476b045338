/*
 * Supplies a KpNetworkConfig from CoreModule.Companion.provideRemoteRequestConfig and throws
 * through Preconditions.checkNotNullFromProvides on null. Since the factory has no inputs, create
 * returns the one instance kept in the nested holder, and each get still calls the module anew.
 */
package org.kp.m.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.network.KpNetworkConfig;

public final class RemoteRequestConfigFactory implements Factory<KpNetworkConfig> {
  @Override
  public KpNetworkConfig get() {
    return provideRemoteRequestConfig();
  }

  public static RemoteRequestConfigFactory create() {
    return RemoteRequestConfigFactoryHolder.getInstance();
  }

  public static KpNetworkConfig provideRemoteRequestConfig() {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideRemoteRequestConfig());
  }

  public abstract static class RemoteRequestConfigFactoryHolder {
    public static final RemoteRequestConfigFactory instance = new RemoteRequestConfigFactory();

    public static RemoteRequestConfigFactory getInstance() {
      return instance;
    }
  }

}
