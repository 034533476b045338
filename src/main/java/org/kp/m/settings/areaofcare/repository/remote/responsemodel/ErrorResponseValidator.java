/*
 * Decides whether a switch failure payload carries no error. A null payload counts as valid, and
 * so does one whose error message, error code, account locked, authentication failed and
 * unauthorized fields are all null.
 */
package org.kp.m.settings.areaofcare.repository.remote.responsemodel;

public abstract class ErrorResponseValidator {

    public static final boolean isValid(SwitchFailureInfo switchFailureInfo) {
        return switchFailureInfo == null
                ||
                switchFailureInfo.getErrorMsg() == null && switchFailureInfo.getErrorCode() == null &&
                        switchFailureInfo.getAccountLocked() == null &&
                        switchFailureInfo.getAuthenticationFailed() == null &&
                        switchFailureInfo.getUnauthorized() == null;
    }
}
