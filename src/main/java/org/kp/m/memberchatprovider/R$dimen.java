/*
 * Two public static int fields named for dimensions, not final, plus an empty constructor.
 */
package org.kp.m.memberchatprovider;

public final class R$dimen {
	public static int member_service_height = 0x7f07038b;
	public static int member_service_width = 0x7f07038c;

	public R$dimen() {}

}
