/*
 * Contract for recording audit events by outcome: failure, failure with a code, success and
 * warning. Each method returns an RxJava Single that the caller subscribes to.
 */
package org.kp.m.auditlogging.usecase;

import io.reactivex.Single;
public interface AuditLoggerUseCase {
    Single logFailure(String feature, String address, String errorCode, String type, String status);

    Single logFailureWithFailureCode(String feature, String address, String errorCode, String type, String status);

    Single logSuccess(String feature, String address, String type, String errorCode);

    Single logWarning(String feature, String address, String type, String status);
}
