/*
 * Maps three XML resource names to integer IDs in mutable static fields.
 */
package org.kp.app;

public final class R$xml {
    public static int backup_rules = 2132148224;
    public static int data_extraction_rules = 2132148228;
    public static int network_security_config = 2132148235;
}
