/*
 * Two public static int fields named for drawables, not final, plus an empty constructor.
 */
package org.kp.m.memberchatprovider;

public final class R$drawable {
	public static int ic_indicator_dot = 0x7f0804dd;
	public static int ic_member_service_chat = 0x7f080539;

	public R$drawable() {}

}
