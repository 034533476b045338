/*
 * Sets the logger field of PharmacyBaseActivity to the supplied device log instance.
 */
package org.kp.m.pharmacy.presentation.activity;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PharmacyBaseActivityInjector {

  public static void injectLogger(
      PharmacyBaseActivity target, KaiserDeviceLog mKaiserDeviceLog) {
    target.logger = mKaiserDeviceLog;
  }
}
