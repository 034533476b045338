package org.kp.m.commons

/**
 * Device security checks the app asks the security library about.
 */
interface KPSecurityWrapper : FingerprintAvailability
