/*
 * Contract for reading content copies by FeatureContentKey as RxJava Singles, reading an
 * AemContent synchronously, storing a string and clearing data.
 */
package org.kp.mobile.core.aem;

import io.reactivex.Single;

public interface LocalAemContentPreferenceRepo {

  Single<FeatureAccessCopy> getKillSwitchAemContent(FeatureContentKey theKey);

  Single<FeatureAccessCopy> getDeprecatedAemContent(FeatureContentKey theKey);

  AemContent getContentFromSharedPreferences();

  void setCreateContentPreference(String aem);

  void clearData();
}
