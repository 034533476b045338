package org.kp.m.locationsprovider.locationdb.repository.remote;

import io.reactivex.z;

/**
 * Contains functions related to downloading the locations data from the network.
 */
public interface RemoteLocationDbService {

    /**
     * Both calls return a stream that the caller must subscribe to.
     */
    z downloadFile();

    z loadDbUpdateInfo(String dbLastModifiedDate);
}
