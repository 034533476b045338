/*
 * Declares a single alert fetch, returned as an untyped Single.
 */
package org.kp.m.dashboard.importantalert.usecase;

import io.reactivex.Single;
public interface ImportantAlertUseCase {
    Single fetchP1AndP2Alert();
}
