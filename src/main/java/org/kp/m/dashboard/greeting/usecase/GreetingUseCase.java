/*
 * Exposes the user name both as an untyped Single and directly as a String.
 */
package org.kp.m.dashboard.greeting.usecase;

import io.reactivex.Single;
public interface GreetingUseCase {

    Single getUserName();

    String getUserNameString();
}
