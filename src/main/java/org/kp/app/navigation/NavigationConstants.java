/*
 * Holds two fixed int request codes, one for URL navigation and one for feature navigation.
 */
package org.kp.app.navigation;

public abstract class NavigationConstants {

	public static final int urlRequestCode = 136;
	public static final int featureRequestCode = 282;
	
}
