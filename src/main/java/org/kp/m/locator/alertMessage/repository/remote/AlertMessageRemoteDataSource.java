package org.kp.m.locator.alertMessage.repository.remote;

import io.reactivex.z;

public interface AlertMessageRemoteDataSource {
    z fetchAEMContentForRegion(String regionName);
}
