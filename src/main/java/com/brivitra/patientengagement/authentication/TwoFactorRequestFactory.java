/*
 * Declares the operations that build, but do not send, the web-service requests of the two-factor
 * flow: sending and checking codes, reading two-factor info, updating opt-in status, verifying
 * contact details, and getting or removing restricted access tokens. Each method takes the
 * caller's UserContext plus the values for that one call and returns a request ready to run.
 */
package com.brivitra.patientengagement.authentication;

import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.models.TrustedDevice;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import java.util.List;

public interface TwoFactorRequestFactory {
    /**
     * The older send-code call, which takes an explicit destination and device ID where
     * buildSendCodeRequest takes a delivery option and a workflow.
     */
    WebServiceRequest buildLegacySendCodeRequest(UserContext userContext, String destination, String appID, String deviceID, boolean resendCode);

    WebServiceRequest buildUpdateOptInStatusRequest(UserContext userContext);
    WebServiceRequest buildRestrictedAccessTokenRequest(UserContext userContext, String deviceName, int tokenType, String appID);
    WebServiceRequest buildVerifyContactInfoRequest(UserContext userContext, String email, String phoneNumber, String password, boolean isForTwoFactorEnrollment);
    WebServiceRequest buildSendCodeRequest(UserContext userContext, String deliveryOption, String appID, boolean resendCode, TwoFactorWorkflow workflow);
    WebServiceRequest buildRemoveRestrictedAccessTokensRequest(UserContext userContext, String deviceId, List<String> accessTokenValues, int tokenType);
    WebServiceRequest buildValidateCodeRequest(UserContext userContext, String token, boolean shouldCookiesBeRecorded, TrustedDevice trustedDevice);
    /**
     * Takes the same arguments as buildValidateCodeRequest plus a flag saying whether the check is
     * for re-authentication.
     */
    WebServiceRequest buildReauthenticationValidateCodeRequest(UserContext userContext, String token, boolean shouldCookiesBeRecorded, TrustedDevice trustedDevice, boolean isForReauthentication);
    WebServiceRequest buildTwoFactorInfoRequest(UserContext userContext, boolean reloadDuringWorkflow);
}
