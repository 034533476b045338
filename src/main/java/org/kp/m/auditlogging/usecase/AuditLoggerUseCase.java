package org.kp.m.auditlogging.usecase;

import io.reactivex.z;

public interface AuditLoggerUseCase {
    z logFailure(String feature, String address, String errorCode, String type, String status);

    z logFailureWithFailureCode(String feature, String address, String errorCode, String type, String status);

    /**
     * The argument order differs from logFailure: type comes before errorCode here.
     */
    z logSuccess(String feature, String address, String type, String errorCode);

    z logWarning(String feature, String address, String type, String status);
}
