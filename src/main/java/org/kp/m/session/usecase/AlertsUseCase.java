/*
 * Use case contract that exposes p1AndP2AlertsObservable as a stream of raw Optional2 values.
 */
package org.kp.m.session.usecase;

import io.reactivex.Observable;
import org.kp.mobile.core.Optional2;
public interface AlertsUseCase {

    Observable<Optional2> p1AndP2AlertsObservable();
}
