package org.kp.m.auditlogging.repository;

import io.reactivex.Single;
import org.kp.m.auditlogging.model.AuditLoggerData;

/**
 * Implementations receive one AuditLoggerData per submit call.
 */
public interface AuditLoggerRepository {
    Single submit(AuditLoggerData auditLoggerData);
}
