/*
 * Extends DeepLinkUseCase with the checks the splash screen needs before it moves on, and adds an
 * asynchronous unzip of the location database.
 */
package org.kp.m.splashscreen.usecase;

import io.reactivex.Single;
import java.io.Serializable;

import org.kp.m.commons.pushnotifications.PushNotificationInfo2;
import org.kp.m.login.ciam.viewmodel.CiamUiEvent;
import org.kp.m.session.usecase.DeepLinkUseCase;

public interface SplashUseCase extends DeepLinkUseCase {
  boolean shouldSelectEnvironment();

  CiamUiEvent processLink(PushNotificationInfo2 pushNotificationInfo2, Serializable proxy, String flutterData);

  boolean wasAppIntroLaunchedAlready();

  /**
   * Raw Single, so this interface leaves the emitted type unchecked.
   */
  Single unzipLocationDb();
}
