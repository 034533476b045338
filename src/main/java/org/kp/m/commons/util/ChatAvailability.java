/*
 * Process-wide chat availability flag, true until set otherwise; the public field and the setter
 * both change it.
 */
package org.kp.m.commons.util;

public abstract class ChatAvailability {

	public static boolean chatWithDrAvailable = true;/*default setting is chat is available*/

	public static boolean isChatWithDrAvailable() {
		return chatWithDrAvailable;
	}

	public static void setIsChatWithDrAvailable(boolean chatWithDrAvailable) {
		ChatAvailability.chatWithDrAvailable = chatWithDrAvailable;
	}
}
