package org.kp.m.locator.alertMessage.repository.remote;

import io.reactivex.Single;
public interface AlertMessageRemoteDataSource {
    Single fetchAEMContentForRegion(String regionName);
}
