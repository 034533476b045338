package org.kp.m.configuration.environment

/**
 * Enum class that defines different environments of KANA Email Address.
 * Supports DEV, QA and PROD
 */
enum class KanaEmailAddress(val emailAddress: String) {
    /**
     * One address per tier; only PROD has no tier suffix.
     */
    DEV("secure-dev@mail.example"),
    QA("secure-qa@mail.example"),
    PROD("secure@mail.example")
}
