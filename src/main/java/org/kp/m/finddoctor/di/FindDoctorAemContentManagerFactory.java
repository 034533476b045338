/*
 * Supplies the FindDoctorContentStore from FindDoctorModule.Companion and fails with
 * NullPointerException if the module returns null. The factory takes no inputs, so create() reuses
 * the single InstanceHolder.INSTANCE.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.finddoctor.model.FindDoctorContentStore;

public final class FindDoctorAemContentManagerFactory implements Factory<FindDoctorContentStore> {
  @Override
  public FindDoctorContentStore get() {
    return provideFindDoctorAEMContentManager();
  }

  public static FindDoctorAemContentManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static FindDoctorContentStore provideFindDoctorAEMContentManager() {
    // get() calls this on every request, so any caching of the store has to happen in the module
    // or in a scoped binding, not here.
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.provideFindDoctorAEMContentManager());
  }

  public abstract static class InstanceHolder {
    public static final FindDoctorAemContentManagerFactory INSTANCE =
        new FindDoctorAemContentManagerFactory();

    public static FindDoctorAemContentManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
