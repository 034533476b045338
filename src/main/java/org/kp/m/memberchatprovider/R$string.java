/*
 * Seven public static int fields named for chat strings. They are not final, so they can be
 * reassigned at run time and cannot serve as case labels.
 */
package org.kp.m.memberchatprovider;

public final class R$string {
	public static int chat_header_message = 0x7f130325;
	public static int chat_ok = 0x7f130326;
	public static int chat_session = 0x7f130327;
	public static int return_to_live_chat_button = 0x7f130d81;
	public static int session_active_description = 0x7f130df1;
	public static int session_active_title = 0x7f130df2;
	public static int unread_message = 0x7f130ee2;

	public R$string() {}

}
