/*
 * Write side of the message config, implemented by MessageConfigUpdater.
 */
package org.kp.m.dataprovider.usecase;

import org.kp.m.dataprovider.data.persistence.MessageConfig;

public interface MessageConfigWriter {
	void setMessageConfig(final MessageConfig messageConfig);
}
