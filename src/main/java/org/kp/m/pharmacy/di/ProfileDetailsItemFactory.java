/*
 * Supplies a ProfileDetailsItem built by PharmacyModule.Companion from a device log. get reads the
 * log Provider on every call and forwards it through the static provide method.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.data.model.ProfileDetailsItem;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ProfileDetailsItemFactory implements Factory<ProfileDetailsItem> {
  public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

  public ProfileDetailsItemFactory(Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
    this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
  }

  @Override
  public ProfileDetailsItem get() {
    return provideProfileDetailsItem(kaiserDeviceLogProvider.get());
  }

  public static ProfileDetailsItemFactory create(
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
    return new ProfileDetailsItemFactory(kaiserDeviceLogProvider);
  }

  public static ProfileDetailsItem provideProfileDetailsItem(KaiserDeviceLog kaiserDeviceLog) {
    // Usable directly with a log in hand; checkNotNullFromProvides throws NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideProfileDetailsItem(kaiserDeviceLog));
  }
}
