/*
 * Maps prompt id strings to prompt kinds and falls back to UNDEFINED_PROMPT.
 */
package org.kp.m.session.usecase

enum class PromptType(val id: String) {
    CONTACT_MISMATCH_PROMPT("contactmismatch-prompt"),
    PAPERLESS_PROMPT("paperless-prompt"),
    GLOBAL_CONSENT_TNC_PROMPT("globalConsent-prompt-tnc"),
    GLOBAL_CONSENT_PAPERLESS_PROMPT("globalConsent-prompt-preference"),
    GLOBAL_CONSENT_HIPAA_PROMPT("globalConsent-prompt-hipaa"),
    UNDEFINED_PROMPT("");

    companion object {
        /**
         * A linear search over values() with exact, case-sensitive matching. The first constant
         * whose id matches is returned.
         */
        fun getType(promptId: String): PromptType {
            for (type in values()) {
                if (type.id == promptId) return type
            }
            return UNDEFINED_PROMPT
        }
    }
}
