/*
 * Holds the paperless prompt path, which counts as present only when it is non-null and not blank.
 */
package org.kp.m.login.signin.viewmodel

import org.kp.m.domain.isNotKpBlank

data class LoginViewState(val promptUrlPath: String?) {
    fun isPaperlessPromptPresent(): Boolean {
        return promptUrlPath?.isNotKpBlank() ?: false
    }
}
