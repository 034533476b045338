/*
 * Maps three raw resource names to integer IDs in mutable static fields.
 */
package org.kp.app;

public final class R$raw {
    public static int keep = 2131886107;
    public static int third_party_license_metadata = 2131886122;
    public static int third_party_licenses = 2131886123;
}
