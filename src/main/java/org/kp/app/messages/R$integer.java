/*
 * Holds the identifier, not the value, of an integer resource; the number itself comes from
 * getResources().getInteger.
 */
package org.kp.app.messages;

public final class R$integer {
  public static int create_message_max_subject_length = 2131427344;
}
