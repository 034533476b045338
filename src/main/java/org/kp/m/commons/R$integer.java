/*
 * Holds two static integer identifiers for integer resources, and nothing else.
 */
package org.kp.m.commons;

public final class R$integer {
    public static int app_feedback_max_KANA_message_length = 2131427333;
    public static int app_feedback_message_length_start_indicator = 2131427334;

    public R$integer() {
    }
}
