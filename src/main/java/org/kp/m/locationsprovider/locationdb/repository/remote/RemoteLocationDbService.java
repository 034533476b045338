package org.kp.m.locationsprovider.locationdb.repository.remote;

import io.reactivex.Single;
import org.kp.m.locationsprovider.locationdb.repository.remote.responsemodel.LocationDbUpdateInfoResponseModel;
import org.kp.mobile.core.DataResult;
/**
 * Contains functions related to downloading the locations data from the network.
 */
public interface RemoteLocationDbService {

    /**
     * Both calls return a stream that the caller must subscribe to.
     */
    Single<DataResult<byte[]>> downloadFile();

    Single<DataResult<LocationDbUpdateInfoResponseModel>> loadDbUpdateInfo(String dbLastModifiedDate);
}
