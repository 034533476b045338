package org.kp.m.dmc.memberphoto.usecase;

import io.reactivex.z;

public interface MemberPhotoUseCase {

  /**
   * Fetches the member photo.
   */
  z fetchMemberPhoto(String memberId, int photoId);
}
