/*
 * Tracks the prescription request as loading, failed or succeeded.
 */
package org.kp.m.pharmacy.landingscreen.usecase

enum class PrescriptionApiStatus {
    LOADING,
    FAILED,
    SUCCESS
}
