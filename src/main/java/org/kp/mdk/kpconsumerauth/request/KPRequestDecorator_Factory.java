/*
 * Builds KPRequestDecorator objects for Dagger. The static create method stores a SecurityUtil
 * provider, and each get call pulls a SecurityUtil from it and passes it to newInstance, which
 * runs the constructor directly. Nothing is cached here, so whether instances are shared depends
 * on the provider passed in.
 */
package org.kp.mdk.kpconsumerauth.request;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil;

public final class KPRequestDecorator_Factory implements Factory {
  private final Provider securityUtilProvider;

  public KPRequestDecorator_Factory(Provider securityUtilProvider) {
    this.securityUtilProvider = securityUtilProvider;
  }

  @Override
  public KPRequestDecorator get() {
    return newInstance((SecurityUtil) securityUtilProvider.get());
  }

  public static KPRequestDecorator_Factory create(Provider securityUtilProvider) {
    return new KPRequestDecorator_Factory(securityUtilProvider);
  }

  public static KPRequestDecorator newInstance(SecurityUtil securityUtil) {
    return new KPRequestDecorator(securityUtil);
  }
}
