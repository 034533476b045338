package org.kp.m.locationsprovider.locationdb.repository.remote;

import io.reactivex.Single;
/**
 * Contains functions related to downloading the locations data from the network.
 */
public interface RemoteLocationDbService {

    /**
     * Both calls return a stream that the caller must subscribe to.
     */
    Single downloadFile();

    Single loadDbUpdateInfo(String dbLastModifiedDate);
}
