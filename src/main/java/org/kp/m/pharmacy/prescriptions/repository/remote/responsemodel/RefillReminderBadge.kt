package org.kp.m.pharmacy.prescriptions.repository.remote.responsemodel

/**
 * The refill-reminder badge content of the pharmacy content reply, written from its one caller
 * (PharmacyContentResponse keeps it in a private field and reads none of its members).
 */
class RefillReminderBadge
