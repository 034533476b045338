/*
 * Holds one raw resource identifier, read as bytes through Resources.openRawResource, whose stream
 * the caller must close.
 */
package org.kp.app.messages;

public final class R$raw {
  public static int embedded_image_header = 2131886097;
}
