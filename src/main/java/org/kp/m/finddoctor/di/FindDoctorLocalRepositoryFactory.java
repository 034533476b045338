/*
 * Supplies the DoctorDetailsCache by calling provideFindDoctorLocalRepository$finddoctor_release
 * on FindDoctorModule.Companion and checking the result for null. create() returns the one shared
 * InstanceHolder instance because the factory carries no state.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.finddoctor.repository.local.DoctorDetailsCache;

public final class FindDoctorLocalRepositoryFactory implements Factory<DoctorDetailsCache> {
  @Override
  public DoctorDetailsCache get() {
    return provideFindDoctorLocalRepository$finddoctor_release();
  }

  public static FindDoctorLocalRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The called name must match the module member exactly, including its $finddoctor_release
   * suffix, or this call stops compiling.
   */
  public static DoctorDetailsCache provideFindDoctorLocalRepository$finddoctor_release() {
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.provideFindDoctorLocalRepository$finddoctor_release());
  }

  public abstract static class InstanceHolder {
    public static final FindDoctorLocalRepositoryFactory INSTANCE =
        new FindDoctorLocalRepositoryFactory();

    public static FindDoctorLocalRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
