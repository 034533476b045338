/*
 * isMigrated is true when status equals MIGRATED, ignoring case; a null status gives false.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

fun UserMigrationStatusResponse.isMigrated() = status.equals("MIGRATED",true)
