/*
 * Remote source that fetches wait-time items as a single asynchronous DataResult wrapping a list.
 */
package org.kp.m.dashboard.getcare.repository.remote;

import io.reactivex.Single;
import java.util.List;
import org.kp.mobile.core.DataResult;
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.WaitTimeResponseItem;
public interface GetCareRemoteRepository {
    Single<DataResult<List<WaitTimeResponseItem>>> getWaitTime();
}
