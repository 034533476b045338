package org.kp.m.auditlogging.repository;

import io.reactivex.z;

import org.kp.m.auditlogging.model.AuditLoggerData;

/**
 * Implementations receive one AuditLoggerData per submit call.
 */
public interface AuditLoggerRepository {
    z submit(AuditLoggerData auditLoggerData);
}
