/*
 * Supplies the FindDoctorCache from FindDoctorModule.Companion.provideFindDoctorSingleton and
 * throws NullPointerException on a null result. create() hands back the shared InstanceHolder
 * instance.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.finddoctor.FindDoctorCache;

public final class FindDoctorSingletonFactory implements Factory<FindDoctorCache> {
  @Override
  public FindDoctorCache get() {
    return provideFindDoctorSingleton();
  }

  public static FindDoctorSingletonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static FindDoctorCache provideFindDoctorSingleton() {
    // This is called afresh on each get(), so any single-instance behaviour has to come from the
    // module.
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.provideFindDoctorSingleton());
  }

  public abstract static class InstanceHolder {
    public static final FindDoctorSingletonFactory INSTANCE = new FindDoctorSingletonFactory();

    public static FindDoctorSingletonFactory getInstance() {
      return INSTANCE;
    }
  }
}
