/*
 * A yes/no answer that may be unset. NONE holds null in both fields.
 */
package org.kp.m.finddoctor.kanaempanelement.viewmodel

enum class OptionalAnswer(val isSelected: Boolean?, val selectedValue: String?) {
    YES(true, "Yes"),
    NO(false, "No"),
    NONE(null, null)
}
