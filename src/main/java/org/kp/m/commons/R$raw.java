/*
 * Holds three static integer identifiers for raw resources, and nothing else.
 */
package org.kp.m.commons;

public final class R$raw {
    public static int app_info = 2131886081;
    public static int call_911 = 2131886082;
    public static int terms_and_conditions_header = 2131886121;

    public R$raw() {
    }
}
