package org.kp.m.login.pemdashboard.repository.remote;

import io.reactivex.z;

public interface PEMDashboardRemoteRepository {
    /**
     * Takes no argument, so the implementation supplies every request input itself.
     */
    z getPEMDashboardAem();
}
