/*
 * Supplies a PharmacySelectionState with no inputs. create shares one factory kept in the nested
 * holder, and get defers to the static provide method.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.pharmacy.data.model.PharmacySelectionState;

public final class ProfileDetailsFactory implements Factory<PharmacySelectionState> {
  @Override
  public PharmacySelectionState get() {
    return provideProfileDetails();
  }

  public static ProfileDetailsFactory create() {
    return ProfileDetailsFactoryHolder.getInstance();
  }

  public static PharmacySelectionState provideProfileDetails() {
    // Named for profile details but returns PharmacySelectionState; a null result from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideProfileDetails());
  }

  public abstract static class ProfileDetailsFactoryHolder {
    public static final ProfileDetailsFactory profileDetailsFactoryHolder = new ProfileDetailsFactory();

    public static ProfileDetailsFactory getInstance() {
      return profileDetailsFactoryHolder;
    }
  }
}
