package org.kp.m.session.repository.remote.responsemodel

/**
 * Checks if the execution context is valid or not.
 * @return true/false reflecting whether the execution context is valid or not.
 */
fun RoleMappingResponseModel.isValid(): Boolean {
    // No execution context counts as valid, same as empty lists.
    return executionContext == null || executionContext.isValid()
}
