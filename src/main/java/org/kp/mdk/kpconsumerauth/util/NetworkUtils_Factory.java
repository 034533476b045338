/*
 * Creates NetworkUtils for Dagger. Each get call draws a Context from the stored provider and
 * passes it to newInstance, which invokes the constructor and returns a new object; create is the
 * static way to build the factory.
 */
package org.kp.mdk.kpconsumerauth.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkUtils_Factory implements Factory {
  private final Provider contextProvider;

  public NetworkUtils_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return newInstance((Context) contextProvider.get());
  }

  public static NetworkUtils_Factory create(Provider contextProvider) {
    return new NetworkUtils_Factory(contextProvider);
  }

  public static NetworkUtils newInstance(Context context) {
    return new NetworkUtils(context);
  }
}
