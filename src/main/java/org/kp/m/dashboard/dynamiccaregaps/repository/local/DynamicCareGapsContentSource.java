/*
 * Contract for four pieces of dynamic care-gaps content, each delivered asynchronously as a Single
 * of its content model.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local;

import io.reactivex.Single;
import org.kp.mobile.core.aem.CareGapsWaitTime;
import org.kp.mobile.core.aem.GetMoreDone;
import org.kp.mobile.core.aem.PermissionBanner;
import org.kp.mobile.core.aem.WaitTimeDetail;

public interface DynamicCareGapsContentSource {
    Single<GetMoreDone> getGetMoreDoneContent();

    Single<PermissionBanner> getPermissionBannerContent();

    Single<CareGapsWaitTime> getWaitTimeContent();

    Single<WaitTimeDetail> getWaitTimeDetailContent();
}
