/*
 * Lists the three edit targets: NONE, REMINDER_NAME and NOTE_INSTRUCTION.
 */
package org.kp.m.pharmacy.updatereminder.view

enum class EditType {
    NONE, REMINDER_NAME, NOTE_INSTRUCTION
}
