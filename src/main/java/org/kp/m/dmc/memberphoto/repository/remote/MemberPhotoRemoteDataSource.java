/*
 * Declares one asynchronous member photo fetch, keyed by a relationship id and a device DPI string
 * and wrapped in a DataResult.
 */
package org.kp.m.dmc.memberphoto.repository.remote;

import io.reactivex.Single;
import org.kp.m.dmc.memberphoto.repository.remote.responsemodels.MemberPhotoResponse;
import org.kp.mobile.core.DataResult;

public interface MemberPhotoRemoteDataSource {

  /**
   * Fetches the member photo.
   */
  Single<DataResult<MemberPhotoResponse>> fetchMemberPhoto(String relId, String deviceDpi);
}
