package org.kp.mdk.kpconsumerauth.model

/**
 * Represents a business error that can be skipped on the UI by the Auth lib.
 */
enum class SkippedBusinessError {
    FM
}
