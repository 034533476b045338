package org.kp.m.arrivalnotification.repository.remote;

import io.reactivex.Single;
/**
 * Remote lookup of the permission flow experience, returned as a z.
 */
public interface AdobeTargetPermissionFlowSource {
    Single callAdobeTargetForPermissionFlowExperience();
}
