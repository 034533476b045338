package com.brivitra.patientengagement.core.utilities

object ConditionGuard {
    /**
     * Evaluates conditions that should all be true.
     * @return Returns false if one of the conditions is false, or null if none of them is false
     */
    @JvmStatic
    fun guard(vararg statements: Boolean): Boolean? = statements.firstOrNull { !it }?.let { false }
}
