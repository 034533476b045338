package org.kp.m.contactus.info.repository.remote;

import io.reactivex.Single;
import org.kp.m.contactus.info.repository.remote.responsemodel.MemberServiceDataModel;
import org.kp.mobile.core.DataResult;

public interface ContactUsRemoteSource {
    /**
     * Takes a url argument, unlike the use-case method of the same name.
     */
    Single<DataResult<MemberServiceDataModel>> getAemContentForMemberServiceContactUs(String url);
}
