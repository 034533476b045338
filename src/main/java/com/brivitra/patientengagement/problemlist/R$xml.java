/*
 * Exposes two static integer identifiers, one per XML resource, as plain class fields.
 */
package com.brivitra.patientengagement.problemlist;

public final class R$xml {
  public static int image_share_filepaths=0x7f160006;

  public static int wp_provider_paths=0x7f16000e;
}
