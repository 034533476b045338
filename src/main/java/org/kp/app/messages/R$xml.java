/*
 * Holds one XML resource identifier, parsed through Resources.getXml, which returns an
 * XmlResourceParser the caller should close.
 */
package org.kp.app.messages;

public final class R$xml {
  public static int message_fileprovider = 2132148234;
}
