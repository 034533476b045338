/*
 * Holds static int ids of array resources named for device model, prefix and vendor lists around
 * biometric prompts; all share the upper bits 0x7f03.
 */
package com.brivitra.patientengagement.mychartnow;

public final class R$array {
  public static int assume_strong_biometrics_models = 0x7f030007;

  public static int crypto_fingerprint_fallback_prefixes = 0x7f03000b;

  public static int crypto_fingerprint_fallback_vendors = 0x7f03000c;

  public static int delay_showing_prompt_models = 0x7f03000d;

  public static int hide_fingerprint_instantly_prefixes = 0x7f030011;
}
