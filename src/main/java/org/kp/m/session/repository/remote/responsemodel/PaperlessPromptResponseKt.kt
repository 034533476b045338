/*
 * A prompt response counts as valid only when prompts is non-null and non-empty.
 */
package org.kp.m.session.repository.remote.responsemodel

fun PaperlessPromptResponse.isValid(): Boolean {
    return !this.prompts.isNullOrEmpty()
}
