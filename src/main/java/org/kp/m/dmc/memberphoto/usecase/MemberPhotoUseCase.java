package org.kp.m.dmc.memberphoto.usecase;

import io.reactivex.Single;
public interface MemberPhotoUseCase {

  /**
   * Fetches the member photo.
   */
  Single fetchMemberPhoto(String memberId, int photoId);
}
