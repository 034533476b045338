/*
 * Pairs each Android API level with its version number and name; for example, S_12_1 is API 32,
 * version 12.1, "12L".
 */
package org.kp.mobile.core

enum class OsVersions(
    val apiLevel: Int,
    val versionNumber: Float,
    val versionName: String
) {
    OREO_8(26, 8.0f, "Oreo"),
    OREO_8_1(27, 8.1f, "Oreo minor release 1"),
    PIE_9(28, 9.0f, "Pie"),
    Q_10(29, 10.0f, "10"),
    R_11(30, 11.0f, "11"),
    S_12(31, 12.0f, "12"),
    S_12_1(32, 12.1f, "12L")
}
