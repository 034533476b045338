package org.kp.m.session.repository.remote.responsemodel

/**
 * Valid only when there are no errors, infos or warnings.
 */
fun ExecutionContext.isValid(): Boolean {
    // Null and empty lists both pass; a lone warning still fails.
    return errors.isNullOrEmpty() && info.isNullOrEmpty() && warnings.isNullOrEmpty()
}
