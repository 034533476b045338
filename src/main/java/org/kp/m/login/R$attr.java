/*
 * Holds theme attribute IDs, whose values come from the current theme.
 */
package org.kp.m.login;

public final class R$attr {
    public static int questionButtonStyle = 2130969746;
    public static int spinnerBackgroundImage = 2130969846;
}
