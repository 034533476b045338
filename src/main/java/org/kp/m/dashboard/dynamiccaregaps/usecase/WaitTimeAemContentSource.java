/*
 * Declares one reactive read of the wait-time detail content.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.aem.WaitTimeDetail;
public interface WaitTimeAemContentSource {
    Single<WaitTimeDetail> getWaitTimeAemContent();
}
