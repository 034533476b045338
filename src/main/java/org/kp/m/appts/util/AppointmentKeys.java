/*
 * Holds string keys for appointment fields; they are public and static but not final, so any code
 * can reassign them.
 */
package org.kp.m.appts.util;

/**
 * Contains utility constants
 */
public abstract class AppointmentKeys {
    public static String apptTypeKey = "apptType";
    public static String startDateKey = "startDate";
    public static String locationKey = "location";
    public static String descriptionKey = "description";
    public static String providerNameKey = "providerName";
}
