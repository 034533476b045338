/*
 * Supplies Dagger with a NavigationLauncher for the medical record detail screen by delegating to
 * NavigationModule.INSTANCE. The factory holds no state, so one shared instance serves every
 * request.
 */
package org.kp.m.mmr.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import org.kp.m.navigation.di.NavigationLauncher;

public final class MedicalRecordDetailNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get(
      ) {
    return provideNavigationToMedicalRecordDetailScreen();
  }

  public static MedicalRecordDetailNavigationFactory create(
      ) {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToMedicalRecordDetailScreen(
      ) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get never
    // receive a null launcher.
    return checkNotNullFromProvides(NavigationModule.INSTANCE.provideNavigationToMedicalRecordDetailScreen());
  }

  public abstract static class InstanceHolder {
    public static final MedicalRecordDetailNavigationFactory INSTANCE = new MedicalRecordDetailNavigationFactory();

    public static MedicalRecordDetailNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
