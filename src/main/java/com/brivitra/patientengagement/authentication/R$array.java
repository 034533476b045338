/*
 * Holds integer identifiers for array resources, each a public static int with the 0x7f03 prefix.
 */
package com.brivitra.patientengagement.authentication;

public final class R$array {
    public static int assume_strong_biometrics_models = 0x7f030007;
    public static int crypto_fingerprint_fallback_prefixes = 0x7f03000b;
    public static int crypto_fingerprint_fallback_vendors = 0x7f03000c;
    public static int delay_showing_prompt_models = 0x7f03000d;
    public static int hide_fingerprint_instantly_prefixes = 0x7f030011;
}
