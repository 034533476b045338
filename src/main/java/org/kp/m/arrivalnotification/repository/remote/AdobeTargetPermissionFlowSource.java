package org.kp.m.arrivalnotification.repository.remote;

import io.reactivex.z;

/**
 * Remote lookup of the permission flow experience, returned as a z.
 */
public interface AdobeTargetPermissionFlowSource {
    z callAdobeTargetForPermissionFlowExperience();
}
