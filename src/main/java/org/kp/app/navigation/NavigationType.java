/*
 * Lists four navigation kinds: URL, feature mapping and two notification types.
 */
package org.kp.app.navigation;

/**
 * Navigation type enum
 * 
 */
public enum NavigationType {
	URL,
	FEATURE_URL_MAPPING,
	NOTIFICATION,
	EPIC_MY_CHART_NOTIFICATION;
}
