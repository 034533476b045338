/*
 * Ties the guest-flow request configuration to the invite URL response converter in one fixed task
 * type that adds nothing else to its base task.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks;

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.GuestFlowRequestConfig;
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.InviteURLResponseConverter;
import org.kp.consumer.android.ivvsharedlibrary.api.task.VVBaseHttpTask;

/**
 * Requests the invite url response from the IVV service.
 */

public final class InviteUrlTask extends VVBaseHttpTask {
    /**
     * Each construction passes new GuestFlowRequestConfig and InviteURLResponseConverter objects
     * to VVBaseHttpTask; the class declares no fields or overrides of its own.
     */
    public InviteUrlTask() {
        super(new GuestFlowRequestConfig(), new InviteURLResponseConverter());
    }
}
