/*
 * Declares three calls that each build a WebServiceRequest for a video action from a user context,
 * platform and name.
 */
package com.brivitra.patientengagement.core.webservice;

import com.brivitra.patientengagement.core.session.UserContext;

public interface VideoApi{
    WebServiceRequest getVideoLink(UserContext userContext, String platform, String name);
    WebServiceRequest logVideoView(UserContext userContext,String platform, String name);
    WebServiceRequest setVideoHandled(UserContext userContext, String platform, String name);
}
