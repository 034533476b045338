/*
 * Loads the PEM dashboard content as a one-shot RxJava Single of DataResult wrapping a
 * PEMAemResponse, with no arguments.
 */
package org.kp.m.login.pemdashboard.repository.remote;

import io.reactivex.Single;
import org.kp.m.login.pemdashboard.repository.remote.responsemodel.PEMAemResponse;
import org.kp.mobile.core.DataResult;
public interface PEMDashboardRemoteRepository {
    Single<DataResult<PEMAemResponse>> getPEMDashboardAem();
}
