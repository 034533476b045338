/*
 * Holds one integer resource id, for the Branding_Login_AllowedHosts array.
 */
package org.kp.m.carecompanion;

public final class R$array {
    public static int Branding_Login_AllowedHosts = 2130903040;
}
