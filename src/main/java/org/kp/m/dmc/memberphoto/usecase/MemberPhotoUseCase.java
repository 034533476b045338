/*
 * Declares fetching a member photo as a Bitmap for a relationship id and a screen density.
 */
package org.kp.m.dmc.memberphoto.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
public interface MemberPhotoUseCase {

  /**
   * Fetches the member photo.
   */
  Single<DataResult<android.graphics.Bitmap>> fetchMemberPhoto(String relId, int density);
}
