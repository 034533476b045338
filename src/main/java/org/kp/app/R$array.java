/*
 * Maps string-array resource names to integer IDs held in mutable static fields.
 */
package org.kp.app;

public final class R$array {
    public static int app_intro_header_content_array = 2130903043;
    public static int app_intro_subheader_content_array = 2130903044;
    public static int provider_names = 2130903063;
}
