package org.kp.m.gmw.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.gmw.repository.remote.responsemodel.GMWAemResponse;

/**
 * A single fetch returning a z, unlike the local getters.
 */
public interface GmwRemoteDataSource {
    Single<DataResult<GMWAemResponse>> getGMWAem();
}
