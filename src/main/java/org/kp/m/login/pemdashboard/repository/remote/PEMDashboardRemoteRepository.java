package org.kp.m.login.pemdashboard.repository.remote;

import io.reactivex.Single;
public interface PEMDashboardRemoteRepository {
    /**
     * Takes no argument, so the implementation supplies every request input itself.
     */
    Single getPEMDashboardAem();
}
