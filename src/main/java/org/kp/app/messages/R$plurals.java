/*
 * Holds plural identifiers for getQuantityString, which picks the form by count and needs the
 * count passed again to fill placeholders.
 */
package org.kp.app.messages;

public final class R$plurals {
  public static int attachment_max_number_limit_title = 2131820544;
  public static int bottom_nav_accessibility_label = 2131820545;
  public static int message_confidential_viewers = 2131820550;
}
