/*
 * Supplies LocationsHelper objects for Dagger: create() always returns the single shared factory
 * held in InstanceHolder, while get() and newInstance() build a new helper on every call.
 */
package org.kp.m.locationsprovider.locator.business;

import dagger.internal.Factory;

public final class LocationsHelperFactory implements Factory<LocationsHelper> {

  public static LocationsHelperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LocationsHelper newInstance() {
    return new LocationsHelper();
  }

  @Override
  public LocationsHelper get() {
    return newInstance();
  }

  public abstract static class InstanceHolder {
    public static final LocationsHelperFactory INSTANCE = new LocationsHelperFactory();

    public static LocationsHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
