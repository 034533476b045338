package org.kp.m.contactus.info.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.contactus.info.repository.remote.responsemodel.MemberServiceDataModel
import org.kp.m.network.TypedRemoteRequest

/**
 * GET of the member services contact-us content, parsed into MemberServiceDataModel.
 */
class MemberServiceContactUsAemRequest(url: String, emptyToken: String) :
    TypedRemoteRequest<MemberServiceDataModel>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        url,
        emptyToken,
        object : TypeToken<MemberServiceDataModel>() {}.type
    )
