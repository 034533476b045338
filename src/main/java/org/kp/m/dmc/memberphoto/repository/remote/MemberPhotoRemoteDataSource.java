package org.kp.m.dmc.memberphoto.repository.remote;

import io.reactivex.z;

public interface MemberPhotoRemoteDataSource {

  /**
   * Fetches the member photo.
   */
  z fetchMemberPhoto(String url, String oAuthToken);
}
