/*
 * Use-case contract that exposes one asynchronous fetch of the Epic configuration.
 */
package org.kp.m.dashboard.getcareoption.usecase;

import io.reactivex.Single;
public interface GetCareOptionEpicUseCase {
    Single getEpicConfiguration();
}
