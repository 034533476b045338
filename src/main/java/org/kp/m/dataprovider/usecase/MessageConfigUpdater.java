/*
 * Writes a MessageConfig through the shared MessageConfigStore.instance, so getMessageConfig on
 * that store returns the new value afterwards.
 */
package org.kp.m.dataprovider.usecase;

import org.kp.m.dataprovider.data.persistence.MessageConfig;
import org.kp.m.dataprovider.data.persistence.MessageConfigStore;

public final class MessageConfigUpdater implements MessageConfigWriter{
	@Override
	public void setMessageConfig(final MessageConfig messageConfig) { MessageConfigStore.instance.setMessageConfig(messageConfig); }
}
