package org.kp.m.dmc.memberphoto.repository.remote;

import io.reactivex.Single;
public interface MemberPhotoRemoteDataSource {

  /**
   * Fetches the member photo.
   */
  Single fetchMemberPhoto(String url, String oAuthToken);
}
