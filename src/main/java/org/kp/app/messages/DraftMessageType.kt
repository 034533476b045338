/*
 * Lists the draft message kinds, each carrying its string form as value.
 */
package org.kp.app.messages

enum class DraftMessageType(val value: String) {
    ALL("ALL"),
    EPIC("EPIC"),
    KANA("KANA")
}
