/*
 * Sorts a save reply by its success flag and the codes in its execution-context errors.
 */
package org.kp.m.settings.saveareaofcare.repository.remote.responsemodel

fun SaveAreaOfCareResponse.isValid() = this.success

/**
 * True only for a failed reply whose error list is non-null and lacks ORG_ID_VM_BUS_E_104,
 * including an empty list.
 */
fun SaveAreaOfCareResponse.failedAdding(): Boolean {
    return when {
        success -> {
            false
        }
        this.executionContext?.errors != null -> {
            val errors = this.executionContext?.errors ?: return false
            errors.none {
                it.code == "ORG_ID_VM_BUS_E_104"
            }
        }
        else -> {
            false
        }
    }
}

/**
 * True only for a failed reply whose errors include that code; a null error list gives false.
 */
fun SaveAreaOfCareResponse.mrnAlreadyExist(): Boolean {
    return when {
        success -> {
            false
        }
        this.executionContext?.errors != null -> {
            val errors = this.executionContext?.errors ?: return false
            errors.any {
                it.code == "ORG_ID_VM_BUS_E_104"
            }
        }
        else -> {
            false
        }
    }
}
