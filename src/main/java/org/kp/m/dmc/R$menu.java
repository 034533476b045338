/*
 * Holds one menu resource ID, for MenuInflater.inflate.
 */
package org.kp.m.dmc;

public final class R$menu {
    public static int menu_member_id = 2131689482;
}
