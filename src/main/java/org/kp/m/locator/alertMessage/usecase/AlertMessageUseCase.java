/*
 * Supplies regional message content for a region as one asynchronous DataResult.
 */
package org.kp.m.locator.alertMessage.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
public interface AlertMessageUseCase {
    Single<DataResult<RegionalMessageContent>> fetchAEMContentForRegion(String regionName);
}
