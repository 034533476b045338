/*
 * Remote source whose one call emits, as an RxJava Single, a success result wrapping the arrival
 * permission flow experience type.
 */
package org.kp.m.arrivalnotification.repository.remote;

import io.reactivex.Single;
import org.kp.m.arrivalnotification.usecase.model.ArrivalPermissionFlowExperienceType;
import org.kp.mobile.core.DataResult;
public interface AdobeTargetPermissionFlowSource {
    Single<DataResult.Success<ArrivalPermissionFlowExperienceType>> callAdobeTargetForPermissionFlowExperience();
}
