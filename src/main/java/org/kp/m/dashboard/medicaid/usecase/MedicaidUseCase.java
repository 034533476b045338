/*
 * Declares one call, getMedicaid, which returns a raw-typed RxJava Single.
 */
package org.kp.m.dashboard.medicaid.usecase;

import io.reactivex.Single;
public interface MedicaidUseCase {
    Single getMedicaid();
}
