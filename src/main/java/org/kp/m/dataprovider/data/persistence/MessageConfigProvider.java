/*
 * Read-only access to the current MessageConfig, implemented by MessageConfigStore.
 */
package org.kp.m.dataprovider.data.persistence;

public interface MessageConfigProvider {
	MessageConfig getMessageConfig();
}
