/*
 * Matches each environment constant to the dot-prefixed suffix held in envType.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

enum class AdhocEnvironmentType(val envType: String) {
    QA(".qa"),
    QA1(".qa1"),
    DEV(".dev"),
    DEV1(".dev1"),
    DEV2(".devrel"),
    PROD(".prod"),
    NONPROD(".nonprod")
}
