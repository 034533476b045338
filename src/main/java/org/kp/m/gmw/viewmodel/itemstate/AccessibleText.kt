package org.kp.m.gmw.viewmodel.itemstate

/**
 * A text shown on screen together with the text read out for it by accessibility services.
 */
data class AccessibleText(
    val access: String?,
    val title: String?
)
