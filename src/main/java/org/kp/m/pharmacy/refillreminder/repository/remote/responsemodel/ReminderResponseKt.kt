/*
 * Success check that yields false whenever the enrollment block, status or description is missing.
 */
package org.kp.m.pharmacy.refillreminder.repository.remote.responsemodel

val UpdateRefillReminderResponse.isSuccess: Boolean
    get() = rxReminderEnrollment?.responseStatus?.statusDescription.equals("success", true)
