/*
 * Holds identifiers of array resources, read through Resources.getStringArray or getIntArray
 * rather than used as arrays.
 */
package org.kp.app.messages;

public final class R$array {
  public static int kana_subjects = 2130903058;
  public static int message_add_attachment_from = 2130903060;
  public static int sample_messages_list_options = 2130903067;
  public static int send_message_to = 2130903068;
}
