/*
 * Maps three launcher mipmap names to consecutive IDs 2131755012 through 2131755014.
 */
package org.kp.app;

public final class R$mipmap {
    public static int ic_launcher = 2131755012;
    public static int ic_launcher_foreground = 2131755013;
    public static int ic_launcher_round = 2131755014;
}
