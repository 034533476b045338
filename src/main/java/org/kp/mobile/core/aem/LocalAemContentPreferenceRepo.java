package org.kp.mobile.core.aem;

import io.reactivex.Single;

public interface LocalAemContentPreferenceRepo {

  /**
   * Returns a raw Single, so callers must cast the emitted value.
   */
  Single getKillSwitchAemContent(FeatureContentKey theKey);

  Single<FeatureAccessCopy> getDeprecatedAemContent(FeatureContentKey theKey);

  AemContent getContentFromSharedPreferences();

  void setCreateContentPreference(String aem);

  void clearData();
}
