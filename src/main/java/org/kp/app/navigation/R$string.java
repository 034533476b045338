/*
 * Holds one non-final public static int named navigation_module_name.
 */
package org.kp.app.navigation;

public final class R$string {
	public static int navigation_module_name=2131954557;
}
