package org.kp.m.dashboard.dynamiccaregaps.repository.local;

import io.reactivex.Single;
import org.kp.mobile.core.aem.WaitTimeDetail;

/**
 * Every method returns a raw Single, so callers cast each content item themselves.
 */
public interface DynamicCareGapsContentSource {
    Single getGetMoreDoneContent();

    Single getPermissionBannerContent();

    Single getWaitTimeContent();

    Single<WaitTimeDetail> getWaitTimeDetailContent();
}
