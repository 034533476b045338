/*
 * Maps array resource names to integer identifiers. The fields are public, static and not final,
 * so any code can read or reassign them.
 */
package org.kp.m.appts;

public final class R$array {
    public static int announcement_messages = 2130903041;
    public static int announcement_titles = 2130903042;
    public static int appointment_time_of_day = 2130903045;
    public static int appointment_time_of_day_param = 2130903046;
    public static int reminder_types = 2130903066;
}
