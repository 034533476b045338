/*
 * Builds NativeAuthErrorBuilder objects for Dagger from a Context provider. Each get call fetches
 * a Context and hands it to newInstance, which calls the constructor, so every call returns a new
 * builder because nothing is cached here.
 */
package org.kp.mdk.kpconsumerauth.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAuthErrorBuilder_Factory implements Factory {
  private final Provider contextProvider;

  public NativeAuthErrorBuilder_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NativeAuthErrorBuilder get() {
    return newInstance((Context) contextProvider.get());
  }

  public static NativeAuthErrorBuilder_Factory create(Provider contextProvider) {
    return new NativeAuthErrorBuilder_Factory(contextProvider);
  }

  public static NativeAuthErrorBuilder newInstance(Context context) {
    return new NativeAuthErrorBuilder(context);
  }
}
